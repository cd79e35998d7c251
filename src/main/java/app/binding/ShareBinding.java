/*
 * Abstract binding that holds a MediaBrowseViewModel and a click listener for a subclass to apply.
 * It reserves three observable-field slots, which CardBindingImpl fills with the title, subtitle
 * and URI LiveData.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.MediaBrowseViewModel;

public abstract class ShareBinding extends ViewDataBinding {

    // Static fields

    public static final int NO_FLAGS = 0;

    // Bound fields

    public MediaBrowseViewModel shareModel;
    public View.OnClickListener shareClickListener;

    public ShareBinding(Object component, View root) {
        super(component, root, 3);
    }

    public abstract void setShareModel(@Nullable MediaBrowseViewModel listModel);

    public abstract void setShareClickListener(@Nullable View.OnClickListener listener);

}
