/*
 * Binding for the main screen that only finds views and keeps them in fields; with no variables,
 * each pass of executeBindings just clears the dirty flag. Views with ids are located through
 * sViewsWithIds, the root through its binding tag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import solmenia.android.tv.remote.R;

public final class MainBindingImpl extends MainBinding  {

    /**
     * Maps each view id to its index in the array mapBindings returns, for views found by id
     * rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nav_view, 3);
        sViewsWithIds.put(R.id.layout_ads_container, 4);
        sViewsWithIds.put(R.id.layout_ads, 5);
    }
    // variables
    public long dirtyFlags = -1L;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for six slots: index 0 is the root ConstraintLayout and indexes 1 to 5 are filled
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // adsContainer receives index 5, the view with id layout_ads, while index 4,
        // layout_ads_container, is only read into a local below.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (BottomNavigationView) bindings[3]
            , (Toolbar) bindings[2]
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        RelativeLayout adsContainerLayout = (RelativeLayout) bindings[4];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one bit exists; setting it makes hasPendingBindings true until the next
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
