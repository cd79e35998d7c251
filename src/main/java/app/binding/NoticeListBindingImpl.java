/*
 * Binds a ToggleViewModel to the notice screen: its visible LiveData decides whether
 * textviewDetail is hidden, and its loading LiveData decides whether buttonAction is hidden.
 * Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-registers the LiveData it needs and updates
 * only the views whose bits were set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.ToggleViewModel;
import app.util.ViewBindings;

public final class NoticeListBindingImpl extends NoticeListBinding {

    public static final SparseIntArray idToIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final TextView textviewDetail;

    public NoticeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 textviewDetail, 2 buttonAction, 3 textviewNotice and 4
        // recyclerView; slots 3 and 4 are placed by idToIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToIndexMap));
    }

    private NoticeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button)bindings[2], (RecyclerView)bindings[4], (TextView)bindings[3]);
        this.dirtyFlags = -1L;

        this.buttonAction.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.textviewDetail = (TextView)bindings[1];
        this.textviewDetail.setTag(null);
        root.setTag(solmenia.android.tv.remote.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bits = 0L;

        synchronized(this) {
            // Reading and zeroing together under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ToggleViewModel viewModel = this.viewModel;
        boolean loadingHidden = false;
        boolean visibleHidden = false;

        // bit 0: visible, bit 1: loading, bit 2: view model replaced, bit 3: full rebind
        if ((bits & 15) != 0L) {
            // Mask 13 covers the visible, view-model and full-rebind bits. Example: a visible
            // change gives bits 1, and 1 & 13 = 1 while 1 & 14 = 0, so only textviewDetail is
            // updated; setViewModel gives 4, which passes both masks.
            if ((bits & 13) != 0L) {
                androidx.lifecycle.LiveData visibleLive = null;

                if (viewModel != null) {
                    visibleLive = viewModel.visible;
                }

                // Registers the current model's visible LiveData in slot 0 and replaces any
                // earlier one, so later changes reach Y with id 0; a null clears the slot.
                updateLiveDataRegistration(0, visibleLive);
                // A missing view model, a missing LiveData or a null value all unbox to false, so
                // textviewDetail ends up hidden.
                boolean visible = ViewDataBinding.safeUnbox(visibleLive != null ? (Boolean)visibleLive.getValue() : null);
                visibleHidden = ViewDataBinding.safeUnbox(!visible);
            }

            if ((bits & 14) != 0L) {
                androidx.lifecycle.LiveData loadingLive = null;

                if (viewModel != null) {
                    loadingLive = viewModel.loading;
                }

                updateLiveDataRegistration(1, loadingLive);
                boolean loading = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean)loadingLive.getValue() : null);
                // When loading is false or unset, buttonAction is hidden; it shows only while
                // loading is true.
                loadingHidden = ViewDataBinding.safeUnbox(!loading);
            }
        }



        if ((bits & 14) != 0L) {
            ViewBindings.setHidden(this.buttonAction, loadingHidden);
        }

        if ((bits & 13) != 0L) {
            ViewBindings.setHidden(this.textviewDetail, visibleHidden);
        }
    }

    @Override
    public final boolean Y(int localFieldId, int flag, Object obj) {
        switch(localFieldId) {
            case 0:
                return onChangeViewModelVisible((androidx.lifecycle.LiveData)obj, flag);
            case 1:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData)obj, flag);
        }

        return false;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData live0, int flag) {
        boolean result = false;

        // Only flag 0 sets the visible bit and reports the change as handled; any other flag
        // returns false and leaves dirtyFlags as it is.
        switch(flag) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }

                result = true;
        }

        return result;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData live0, int flag) {
        boolean result = false;

        switch(flag) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }

                result = true;
        }

        return result;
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
            // Sets only the full-rebind bit, which passes both masks in executeBindings, so both
            // views are recomputed.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    static {
        idToIndexMap.put(solmenia.android.tv.remote.R.id.textview_notice, 3);
        idToIndexMap.put(solmenia.android.tv.remote.R.id.recycler_view, 4);
    }

    @Override
    public final void setViewModel(ToggleViewModel viewModel) {
        // Bit 4 makes the next pass read both LiveData fields of the new model and move both
        // registrations to them.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
