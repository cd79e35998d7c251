/*
 * Abstract base for a binding that exposes a title TextView and a RecyclerView and holds an
 * ItemModel variable; a subclass implements setListModel and the rebinding.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.ItemModel;

public abstract class ListBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    @Nullable
    public ItemModel listModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        DEFAULT_ID = 0;
    }

    public ListBinding(android.view.View _root, android.widget.TextView titleView, androidx.recyclerview.widget.RecyclerView recyclerView, Object _bindingComponent) {
        // Three local observable slots are reserved. The component comes last in this
        // constructor's parameters but first in the super call, so subclasses must pass it in that
        // last position.
        super(_bindingComponent, _root, 3);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
    public abstract void setListModel(@Nullable ItemModel listModel);
}
