/*
 * Shows or hides a progress bar, a title and a list from three Boolean LiveData on a
 * DurationViewModel. The connected value drives the progress bar, while muted and enabled together
 * decide the title and list. Change callbacks and setViewModel OR bits into dirtyFlags (1 muted, 2
 * connected, 4 enabled, 8 view model, 16 from V). Q takes a snapshot of those bits and clears
 * them, then adds branch bits 32 to 256 to its local copy to record which side of muted it took.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.DurationViewModel;
import app.util.ViewBindings;

import solmenia.android.tv.remote.R;

public final class ListBindingImpl extends ListBinding2 {

    public final ProgressBar progressBar;
    public long dirtyFlags;

    @Override
    public final void V() {
        synchronized (this) {
            // 16 falls inside masks 31, 29 and 26, so all three views are reconsidered.
            this.dirtyFlags = 16;
        }
        a0();
    }

    @Override
    public final boolean T() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Ids 0, 1 and 2 match those Q passes to e0 for muted, connected and enabled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMuted((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelConnected((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMuted(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnected(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void Q() {
        long dirtyFlags;
        boolean viewModelMutedGet;
        boolean notMuted;
        boolean progressHidden;
        boolean viewModelEnabledGet;
        boolean notEnabled;
        boolean listHidden;
        boolean titleHidden;
        LiveData<Boolean> viewModelMuted = null;
        LiveData<Boolean> viewModelConnected = null;
        LiveData<Boolean> viewModelEnabled = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DurationViewModel viewModel = this.viewModel;
        // 31 = 16|8|4|2|1, i.e. any pending bit.
        if ((dirtyFlags & 31) != 0) {
            // 29 = 16|8|4|1: a change to enabled (4) also lands here, because title and list
            // depend on both muted and enabled.
            if ((dirtyFlags & 29) != 0) {
                if (viewModel != null) {
                    viewModelMuted = viewModel.muted;
                }
                e0(0, viewModelMuted);
                viewModelMutedGet = ViewDataBinding.c0(viewModelMuted != null ? (Boolean) viewModelMuted.getValue() : null);
                // Mark which branch of the muted state the later bindings depend on
                if ((dirtyFlags & 29) != 0) {
                    if (viewModelMutedGet) {
                        // These branch bits go only into the local snapshot and never reach
                        // this.dirtyFlags, so they last for this pass alone.
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                notMuted = !viewModelMutedGet;
                if ((dirtyFlags & 29) != 0) {
                    if (notMuted) {
                        // 256 means not muted and 128 means muted, so together with 64 the mask
                        // 192 is hit exactly when muted is true.
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            } else {
                viewModelMutedGet = false;
                notMuted = false;
            }
            // 26 = 16|8|2: only the progress bar depends on connected.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    viewModelConnected = viewModel.connected;
                }
                e0(1, viewModelConnected);
                // The progress bar receives the negated connected value; a null view model or
                // value reaches the inner c0 as null.
                progressHidden = ViewDataBinding.c0(!ViewDataBinding.c0(viewModelConnected != null ? (Boolean) viewModelConnected.getValue() : null));
            } else {
                progressHidden = false;
            }
        } else {
            viewModelMutedGet = false;
            notMuted = false;
            progressHidden = false;
        }
        // enabled is fetched and handed to e0 only when muted is true. With muted false, its
        // LiveData is not read, and an enabled change still rebinds the title and list from muted
        // alone.
        if ((dirtyFlags & 192) != 0) {
            if (viewModel != null) {
                viewModelEnabled = viewModel.enabled;
            }
            e0(2, viewModelEnabled);
            viewModelEnabledGet = ViewDataBinding.c0(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
            if ((dirtyFlags & 64) != 0) {
                notEnabled = !viewModelEnabledGet;
            } else {
                notEnabled = false;
            }
        } else {
            viewModelEnabledGet = false;
            notEnabled = false;
        }
        if ((dirtyFlags & 29) != 0) {
            // Worked cases: muted false gives listHidden true and titleHidden false, whatever
            // enabled is. Muted true with enabled true gives listHidden true and titleHidden
            // false. Muted true with enabled false gives listHidden false and titleHidden true.
            listHidden = notMuted ? true : viewModelEnabledGet;
            titleHidden = viewModelMutedGet ? notEnabled : false;
        } else {
            titleHidden = false;
            listHidden = false;
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindings.setHidden(this.progressBar, progressHidden);
        }
        if ((dirtyFlags & 29) != 0) {
            ViewBindings.setHidden(this.title, titleHidden);
            ViewBindings.setHidden(this.list, listHidden);
        }
    }

    @Override
    public final void setViewModel(DurationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Bit 8 lies in masks 29 and 26, so all three LiveData are fetched again from the new view
        // model.
        M(23);
        a0();
    }

    public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 the root ConstraintLayout, 1 the list, 2 the title and 3 the progress bar.
        this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 4, null, null));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as the title and slot 1 as the list, following ListBinding2's parameter
        // order of root, title, list and bindingComponent.
        super(root, (TextView) bindings[2], (RecyclerView) bindings[1], bindingComponent);
        // -1 is replaced by 16 once V runs at the end of this constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.title.setTag(null);
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        V();
    }
}
