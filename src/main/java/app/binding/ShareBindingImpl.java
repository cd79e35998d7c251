/*
 * Switches between a title text and a RecyclerView based on the view model's enabled LiveData.
 * Each binding pass reads the flag and passes it and its negation to ViewBindings.setHidden for
 * the two views. The view model setter and the LiveData change callback set bits in mDirtyFlags
 * and request a rebind; executeBindings clears the bits and applies them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.ItemListViewModel;
import app.tvremote.viewmodels.PlayerStateViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class ShareBindingImpl extends DevicesListBaseBinding {

    /**
     * Bits: 1 enabled LiveData changed, 2 view model set, 4 full invalidation. The constructor's
     * invalidateAll replaces the -1 start with 4.
     */
    public long mDirtyFlags = -1L;

    public ShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the root first and the component last; bindings[2] is the
        // title text and bindings[1] is the list.
        super(root, (TextView)bindings[2], (RecyclerView)bindings[1], bindingComponent);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.listView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bound Fields
        PlayerStateViewModel viewModel = this.viewModel;

        // State
        boolean baseEmpty = false;
        boolean hideEmpty = false;

        // 7 covers all three bits, so any dirty state rereads the flag and updates both views.
        long FLAGS = dirtyFlags & 7L;
        if (FLAGS != 0L) {
            // Item models
            LiveData<Boolean> enabledData = null;

            if (viewModel != null) {
                enabledData = viewModel.enabled;
            }
            this.updateLiveDataRegistration(0, enabledData);
            // A null model or null value unboxes to false. Example: if enabled holds true,
            // titleText receives false through hideEmpty and listView receives true; with false or
            // null the two values swap.
            baseEmpty = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);

            // Item states
            hideEmpty = ViewDataBinding.safeUnbox(!baseEmpty);
        }

        if (FLAGS != 0L) {
            // Binding methods
            ViewBindings.setHidden(this.titleText, hideEmpty);
            ViewBindings.setHidden(this.listView, baseEmpty);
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean Y(int localFieldId, int bindingId, Object viewData) {
        switch (localFieldId) {
            case 0:
                return this.onChangeEnabledData((LiveData<?>) viewData, bindingId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabledData(LiveData<?> viewData, int bindingId) {
        // Only bindingId 0 marks bit 1 and reports true; other ids leave the flags unchanged.
        if (bindingId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setViewModel(ItemListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
