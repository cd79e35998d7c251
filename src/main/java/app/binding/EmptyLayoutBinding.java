/*
 * Abstract data binding base for a layout with no bound views, observing no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public EmptyLayoutBinding(Object bindingComponent, View v) {
        super(bindingComponent, v, DEFAULT_FLAGS);
    }
}
