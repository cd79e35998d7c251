/*
 * Binds a tab layout above a view pager and keeps the tab strip's background colour in step with a
 * DeviceColorViewModel's color LiveData. setTabsModel, and changes reported through Y, set dirty
 * bits and request a rebind. executeBindings then takes and clears those bits under the lock,
 * re-registers the LiveData against the current model and applies the colour.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.tvremote.viewmodels.DeviceColorViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class FragmentAudiosBinding extends TabsBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the view pager is looked up by id, and it lands at index 2 of the mapped array; the
        // root and the tabs come from their tags.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // dirty flag bits: 0x1 color, 0x2 tabsModel, 0x4 all
    public long dirtyFlags = -1L;

    public FragmentAudiosBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentAudiosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabs.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last so that the first bind sees every view field already set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setTabsModel(DeviceColorViewModel tabsModel) {
        this.tabsModel = tabsModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits inside the lock means a setter that runs during binding leaves
            // fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        DeviceColorViewModel tabsModel = this.tabsModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> color = tabsModel != null ? tabsModel.color : null;
            updateLiveDataRegistration(0, color);
            // safeUnbox turns a missing model, LiveData or value into 0, so the tabs then receive
            // colour 0.
            ViewBindings.setTabBackgroundColor(this.tabs, ViewDataBinding.safeUnbox(color != null ? color.getValue() : null));
        }
    }
}
