package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.Intrinsics;

/**
 * One class serves both buttons of a row. Type 0 fires the primary action and any other value
 * fires the secondary.
 */
public final class FirstCallbackClickListener implements View.OnClickListener {
    public final int type;
    public final AppListAdapter.RokuChannelViewHolder viewHolder;
    public final AppListAdapter adapter;

    public FirstCallbackClickListener(AppListAdapter.RokuChannelViewHolder viewHolder, AppListAdapter appListAdapter, int i) {
        this.type = i;
        this.viewHolder = viewHolder;
        this.adapter = appListAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    RecyclerView.ViewHolder holder = this.viewHolder;
                    AppListAdapter appListAdapter = this.adapter;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(appListAdapter, "this$1");
                    // Read at click time, so it follows moves since binding. It can be NO_POSITION
                    // (-1) while the row is pending an update, and is passed on unfiltered.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    appListAdapter.onPrimaryAction.invoke(bindingAdapterPosition);
                    return;
                }
            default:
                {
                    RecyclerView.ViewHolder holder = this.viewHolder;
                    AppListAdapter appListAdapter = this.adapter;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(appListAdapter, "this$1");
                    // Same position rule as above, but the value goes to the secondary callback.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    appListAdapter.onSecondaryAction.invoke(bindingAdapterPosition);
                    return;
                }
        }
    }
}
