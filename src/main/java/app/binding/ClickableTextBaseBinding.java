/*
 * Declares the abstract binding for a clickable text row: it holds a click listener and a
 * NameViewModel item, leaves their setters to a concrete subclass, and inflates the row layout
 * into an instance of that binding.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.NameViewModel;

public abstract class ClickableTextBaseBinding extends ViewDataBinding {
     public static final int DEFAULT_ID = 0;
    public View.OnClickListener clickListener;
    public NameViewModel item;
    public ClickableTextBaseBinding(Object bindingComponent, View root) {
        // The 2 is the count of observed-field slots, matching localFieldIds 0 and 1 used by
        // ClickableTextBinding.
        super(bindingComponent, root, 2);
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setItem(NameViewModel item);

     public static ClickableTextBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
          // The cast throws ClassCastException if the layout's binding is not a subclass of this
          // type.
          return (ClickableTextBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_iptv, parent, attachToParent, null);
     }
}
