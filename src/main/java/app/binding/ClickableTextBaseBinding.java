package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.NameViewModel;

public abstract class ClickableTextBaseBinding extends ViewDataBinding {
     public static final int DEFAULT_ID = 0;
    public View.OnClickListener clickListener;
    public NameViewModel item;
    public ClickableTextBaseBinding(Object bindingComponent, View root) {
        // Two observable slots, indices 0 and 1, which ClickableTextBinding uses for title and
        // subtitle.
        super(bindingComponent, root, 2);
    }
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setItem(NameViewModel item);
}
