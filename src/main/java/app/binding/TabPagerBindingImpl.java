/*
 * Colors a TabLayout's background from an Integer LiveData of a theme color view model. The setter
 * and the colorRes callback set bits in dirtyFlags and request a rebind; executeBindings takes and
 * clears them, re-registers slot 0 on colorRes, unboxes its value and passes it to
 * ViewBindings.setTabBackgroundColor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import solmenia.android.tv.remote.R;

import app.util.ViewBindings;
import app.tvremote.viewmodels.ThemeColorViewModel;

public final class TabPagerBindingImpl extends TabPagerBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The pager is found by id at index 2; the tab layout at index 1 and the root at index 0
        // are found by their binding tags.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // variables
    // dirty flag bits: 0x1 colorRes, 0x2 viewModel, 0x4 all
    public long dirtyFlags = -1L;

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass applies the color.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit, covered by the 0x7 mask in executeBindings.
                dirtyFlags = 0x4L;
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
    public final void setViewModel(ThemeColorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColorRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelColorRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelColorRes, int fieldId) {
        // Sets bit 0x1 only for fieldId 0 and returns whether it did.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under one lock keeps a change that arrives mid-pass for
            // the next rebind.
            this.dirtyFlags = 0L;
        }
        int viewModelColorRes = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelColorRes1;
        ThemeColorViewModel viewModel = this.viewModel;

        // 0x7 covers colorRes, viewModel and all, the only bits in use, so any pending bit
        // re-reads the color.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.colorRes
                    viewModelColorRes1 = viewModel.colorRes;
                } else {
                    viewModelColorRes1 = null;
                }
            // Re-registering slot 0 follows a replaced view model, and passes null when there is
            // none.
            updateLiveDataRegistration(0, viewModelColorRes1);

                // read viewModel.colorRes.getValue()
                java.lang.Integer viewModelColorRes1Value = (viewModelColorRes1 != null) ? viewModelColorRes1.getValue() : null;
            // safeUnbox maps a null Integer to 0, so with no model or no value yet 0 is passed to
            // setTabBackgroundColor.
            viewModelColorRes = ViewDataBinding.safeUnbox(viewModelColorRes1Value);
        }
        // Uses the same mask as the read above, so the color is applied exactly when it was read.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setTabBackgroundColor(this.tabLayout, viewModelColorRes);
        }
    }
}
