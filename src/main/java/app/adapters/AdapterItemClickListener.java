/*
 * Routes a click on an AndroidTvAppViewHolder row to one of the owning AppListAdapter's two
 * callbacks. The kind fixed at construction picks the callback, and the row's position is passed
 * as an Integer.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AppListAdapter.AndroidTvAppViewHolder holder;
    public final AppListAdapter owner;

    public AdapterItemClickListener(AppListAdapter.AndroidTvAppViewHolder holder, AppListAdapter owner, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 runs the primary action, any other kind the secondary one
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder holder = this.holder;
                AppListAdapter owner = this.owner;
                // The position is read when the click happens, not when the row was bound, so it
                // reflects any moves since then. An unbound holder yields RecyclerView.NO_POSITION
                // (-1), which is forwarded unchecked.
                owner.onPrimaryAction.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                break;
            default:
                RecyclerView.ViewHolder holder2 = this.holder;
                AppListAdapter owner2 = this.owner;
                owner2.onSecondaryAction.invoke(Integer.valueOf(holder2.getBindingAdapterPosition()));
                break;
        }
    }
}
