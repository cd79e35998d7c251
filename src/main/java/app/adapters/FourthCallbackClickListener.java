package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import intrinsics.Intrinsics;

/**
 * Type 0 fires the primary action of the row and any other value fires the secondary.
 */
public final class FourthCallbackClickListener implements View.OnClickListener {
    public final int type;
    public final AppListAdapter.GarraliaAppViewHolder viewHolder;
    public final AppListAdapter adapter;

    public FourthCallbackClickListener(AppListAdapter.GarraliaAppViewHolder garraliaAppViewHolder, AppListAdapter appListAdapter, int i) {
        this.type = i;
        this.viewHolder = garraliaAppViewHolder;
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
                    // Read at click time. It can be NO_POSITION (-1) while the row is pending an
                    // update, and the callback gets it unfiltered.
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
                    // Same position rule, passed to the secondary callback.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    appListAdapter.onSecondaryAction.invoke(bindingAdapterPosition);
                    return;
                }
        }
    }
}
