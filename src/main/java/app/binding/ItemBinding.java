/*
 * Abstract binding that holds a FileInfoViewModel and a click listener for a subclass to apply. It
 * keeps no view references and reserves one observable-field slot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.FileInfoViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    // Static fields

    public static final int NO_FLAGS = 0;

    // Bound fields

    public FileInfoViewModel itemModel;
    public View.OnClickListener itemClickListener;

    public ItemBinding(Object component, View root) {
        super(component, root, 1);
    }

    public abstract void setItemModel(@Nullable FileInfoViewModel itemModel);

    public abstract void setItemClickListener(@Nullable View.OnClickListener listener);

}
