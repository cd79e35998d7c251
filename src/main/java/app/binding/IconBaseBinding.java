/*
 * Abstract base for a binding to a MediaPreviewViewModel with no views of its own; the 1 passed up
 * reserves one observable field slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.MediaPreviewViewModel;

public abstract class IconBaseBinding extends ViewDataBinding {
    public MediaPreviewViewModel viewModel;
    //NO_VIEW_ID
    public static final int NO_VIEW_ID=0;
    public IconBaseBinding(Object _bindingComponent, View view) {
        super(_bindingComponent, view,1);
    }

    public abstract void setViewModel(MediaPreviewViewModel arg0);
}
