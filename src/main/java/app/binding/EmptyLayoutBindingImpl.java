/*
 * Binds a layout whose only mapped view is its root LinearLayout. With no variables or observed
 * fields, invalidateAll just sets one dirty bit and schedules a rebind, and executeBindings only
 * clears that bit again.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    public long dirtyFlags;

    public EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one slot: slot 0 is the root LinearLayout, which the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // invalidateAll overwrites this at once with bit 1, so hasPendingBindings reports true
        // until the first executeBindings.
        this.dirtyFlags = -1L;

        ((LinearLayout)bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be found from
        // the view later.
        root.setTag(solmenia.android.tv.remote.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
