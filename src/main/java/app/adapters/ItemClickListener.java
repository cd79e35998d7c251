package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row click of the single-callback adapters: hands the holder's position at click time to the
 * adapter's onItemClick.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Function1<Integer, Unit> onItemClick;

    public ItemClickListener(RecyclerView.ViewHolder holder, Function1<Integer, Unit> onItemClick) {
        this.holder = holder;
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onClick(View view) {
        this.onItemClick.invoke(Integer.valueOf(this.holder.getBindingAdapterPosition()));
    }
}
