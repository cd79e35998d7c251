/*
 * Abstract binding for a bar with one image button: it keeps that button, two click listeners and
 * a ToolbarStateViewModel, whose setters a subclass supplies.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.ToolbarStateViewModel;

public abstract class ImageButtonBarBaseBinding extends ViewDataBinding {
     public static final int DEFAULT_ID = 0;
    public final ImageButton actionButton;
    public View.OnClickListener firstClickListener;
    public ToolbarStateViewModel viewModel;
    public View.OnClickListener secondClickListener;
    public ImageButtonBarBaseBinding(Object bindingComponent, View root,
            ImageButton actionButton) {
        // Five observed-field slots are reserved in the base binding.
        super(bindingComponent, root, 5);
        this.actionButton = actionButton;
    }
    public abstract void setFirstClickListener(android.view.View.OnClickListener firstClickListener);
    public abstract void setViewModel(ToolbarStateViewModel viewModel);
    public abstract void setSecondClickListener(android.view.View.OnClickListener secondClickListener);
}
