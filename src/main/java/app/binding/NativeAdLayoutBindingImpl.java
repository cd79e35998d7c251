/*
 * Binds the native ad layout. The root LinearLayout fills slot 0, and the view with id
 * native_ad_layout, placed through idToIndexMap, fills slot 1 and becomes nativeAdView. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeAdLayoutBindingImpl extends NativeAdLayoutBinding {

    /**
     * The static block fills this map before any instance is built; it maps a view id to its slot
     * in the mapped array.
     */
    public static final SparseIntArray idToIndexMap = new SparseIntArray();
    public long dirtyFlags;

    public NativeAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the ad view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idToIndexMap));
    }

    private NativeAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view in slot 1 is not a TemplateView, this cast throws ClassCastException while
        // the binding is being built.
        super(bindingComponent, root, (TemplateView)bindings[1]);
        this.dirtyFlags = -1L;

        ((LinearLayout)bindings[0]).setTag(null);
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
        return false;
    }

    static {
        idToIndexMap.put(solmenia.android.tv.remote.R.id.native_ad_layout, 1);
    }
}
