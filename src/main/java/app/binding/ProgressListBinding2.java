/*
 * Binds a list screen with a progress bar to a PlayerStateViewModel. The connected LiveData drives
 * the progress bar, and the muted and enabled LiveData together decide what is passed to
 * ViewBindings.setHidden for titleView and recyclerView. Bits 1 to 16 are inputs: 1 muted, 2
 * connected, 4 enabled, 8 model, 16 full invalidation. executeBindings adds bits 32 to 256 to its
 * local copy to record whether muted came out true, and reads enabled only in that case. Setters
 * and change callbacks OR input bits and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.tvremote.viewmodels.ItemModel;
import app.tvremote.viewmodels.PlayerStateViewModel;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class ProgressListBinding2 extends ListBinding {

    public long mDirtyFlags;
    public final ProgressBar progressBar;

    public ProgressListBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id-only views: 0 root ConstraintLayout, 1 recyclerView, 2 titleView, 3
        // progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProgressListBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root, (TextView) views[2], (RecyclerView) views[1], bindingComponent);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        this.progressBar = (ProgressBar) views[3];
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    private boolean onChangeListModelEnabledLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeListModelIsProgressLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeListModelMutedLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so bits set during this pass wait for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlayerStateViewModel listModel = this.listModel;
        boolean muted;
        boolean notMuted;
        boolean notConnected;
        if ((dirtyFlags & 31L) != 0L) {
            // 29 = 1|4|8|16: muted is re-read when it, enabled, the model or everything changes,
            // because both visibility results depend on it.
            long mutedFlags = dirtyFlags & 29L;
            if (mutedFlags != 0L) {
                LiveData<Boolean> mutedLiveData = listModel != null ? listModel.muted : null;
                this.updateLiveDataRegistration(0, mutedLiveData);
                muted = safeUnbox(mutedLiveData != null ? mutedLiveData.getValue() : null);
                if (mutedFlags != 0L) {
                    // These derived bits exist only in this local copy: 64 and, below, 128 both
                    // mark muted as true, while 32 and 256 mark it false.
                    if (muted) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                notMuted = !muted;
                if ((dirtyFlags & 29L) != 0L) {
                    dirtyFlags |= notMuted ? 256L : 128L;
                }
            } else {
                muted = false;
                notMuted = false;
            }

            if ((dirtyFlags & 26L) != 0L) {
                LiveData<Boolean> connectedLiveData = listModel != null ? listModel.connected : null;
                this.updateLiveDataRegistration(1, connectedLiveData);
                // A null connected value unboxes to false, so notConnected is true.
                notConnected = safeUnbox(!safeUnbox(connectedLiveData != null ? connectedLiveData.getValue() : null));
            } else {
                notConnected = false;
            }
        } else {
            muted = false;
            notMuted = false;
            notConnected = false;
        }

        boolean enabled;
        boolean notEnabled;
        // 192 = 64|128, so enabled is read and observed only when muted is true; otherwise it
        // stays false and is not registered in this pass.
        if ((dirtyFlags & 192L) != 0L) {
            LiveData<Boolean> enabledLiveData = listModel != null ? listModel.enabled : null;
            this.updateLiveDataRegistration(2, enabledLiveData);
            enabled = safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
            if ((dirtyFlags & 64L) != 0L) {
                notEnabled = !enabled;
            } else {
                notEnabled = false;
            }
        } else {
            enabled = false;
            notEnabled = false;
        }

        long visibilityFlags = dirtyFlags & 29L;
        boolean listFlag;
        boolean titleFlag;
        if (visibilityFlags != 0L) {
            // Example: muted true and enabled false give listFlag false and titleFlag true; muted
            // false gives listFlag true and titleFlag false, whatever enabled holds.
            listFlag = notMuted ? true : enabled;
            titleFlag = muted ? notEnabled : false;
        } else {
            titleFlag = false;
            listFlag = false;
        }

        if ((dirtyFlags & 26L) != 0L) {
            // 26 = 2|8|16: only a connection, model or full change touches the progress bar.
            ViewBindings.setHidden(this.progressBar, notConnected);
        }

        if (visibilityFlags != 0L) {
            ViewBindings.setHidden(this.titleView, titleFlag);
            ViewBindings.setHidden(this.recyclerView, listFlag);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-invalidation bit here, set alone so that the next pass takes every
            // input branch.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean Y(int index, int fieldId, Object object) {
        switch (index) {
            case 0:
                return onChangeListModelMutedLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeListModelIsProgressLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeListModelEnabledLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setListModel(ItemModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
}
