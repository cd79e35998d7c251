/*
 * Concrete binding for the title layout. It maps the root LinearLayout and the textview_title
 * view, stores itself on the root, and binds no values, so executeBindings only clears the single
 * invalidation bit and Y always reports no change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import solmenia.android.tv.remote.R;

public final class TitleLayoutBinding extends AbstractTitleBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.textview_title, 1);
    }

    public TitleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root, found by mapBindings, and index 1 comes from the
        // textview_title id mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private TitleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (TextView) views[1]);
        this.mDirtyFlags = -1;
        LinearLayout rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the invalidation bit set by invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean Y(int index, int fieldId, Object object) {
        // No observable fields are registered, since the base passes a count of zero, so no
        // callback ever marks this binding dirty.
        return false;
    }
}
