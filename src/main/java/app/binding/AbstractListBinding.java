/*
 * Abstract data-binding base for the all-media list layout, holding an empty-state TextView, a
 * RecyclerView and an AllMediaViewModel item whose setter a subclass supplies.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.AllMediaViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public AllMediaViewModel item;

    public AbstractListBinding(View root, TextView emptyText, RecyclerView recyclerView, Object bindingComponent) {
        // Unlike the other bindings, this constructor takes the binding component last; 3 is the
        // observable local field count passed to ViewDataBinding.
        super(bindingComponent, root, 3);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(AllMediaViewModel allMediaViewModel);

    public static AbstractListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.fragment_all_media through the data-binding machinery and casts the
        // result, so that layout's binding class must extend this one or the cast throws
        // ClassCastException.
        return (AbstractListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_media, parent, attachToParent, null);
    }
}
