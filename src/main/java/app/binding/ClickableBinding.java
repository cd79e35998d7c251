/*
 * Abstract data binding for the recycler_item_media layout that holds a MediaPreviewViewModel and
 * a click listener, which a concrete subclass applies to the item's views.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.MediaPreviewViewModel;

public abstract class ClickableBinding extends ViewDataBinding {
    public static final int sBindingComponent = 0;

    public MediaPreviewViewModel viewModel;
    public View.OnClickListener clickHandler;

    public abstract void setViewModel(MediaPreviewViewModel viewModel);
    public abstract void setClickHandler(View.OnClickListener handler);

    public ClickableBinding(Object bindingComponent, View root) {
        // The 2 matches the two local ids, 0 and 1, that ClickableBindingImpl.Y dispatches on.
        super(bindingComponent, root, 2);
    }

    public static ClickableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.recycler_item_media and casts the result, so that layout must produce
        // a ClickableBinding or the cast throws ClassCastException.
        return (ClickableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_media, parent, attachToParent, null);
    }
}
