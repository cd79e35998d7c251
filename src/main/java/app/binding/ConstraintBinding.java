/*
 * Binding for a layout whose root ConstraintLayout has no bound variables or observables, so
 * binding only sets and clears a single dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import solmenia.android.tv.remote.R;

public final class ConstraintBinding extends AbstractRootBinding  {

    // dirty flag
    public long mDirtyFlags = -1L;

    public ConstraintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since mapBindings only has to find the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object observable) {
        return false;
    }
}
