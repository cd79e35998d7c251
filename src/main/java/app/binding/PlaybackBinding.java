/*
 * Drives a media player screen from a MediaPlayerViewModel held by BaseMediaBinding. Its duration,
 * play state, thumbnail, position and volume LiveData feed the seek bars, time labels, play/pause
 * button, buffering spinner and thumbnail image. Change callbacks and setViewModel OR bits into
 * mDirtyFlags (1 duration, 2 play state, 4 thumbnail, 8 position, 16 volume, 32 view model, 64
 * from V). Q takes a snapshot of the bits and clears them under the lock. It then rereads a
 * LiveData only when its own bit, 32 or 64 is set, and updates just the views tied to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.tvremote.viewmodels.MediaPlayerViewModel;
import app.util.ViewBindings;

import com.connectsdk.service.capability.MediaControl;

import solmenia.android.tv.remote.R;

public final class PlaybackBinding extends BaseMediaBinding {

    /**
     * Places button_forward, button_replay and layout_volume in slots 8, 9 and 10; slots 0 to 7
     * hold views without an entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 3; Q makes it visible only while the play state is Buffering.
     */
    public final ProgressBar mboundView3;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_forward, 8);
        sViewsWithIds.put(R.id.button_replay, 9);
        sViewsWithIds.put(R.id.layout_volume, 10);
    }

    public PlaybackBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots, 0 to 10, the highest being layout_volume.
        this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PlaybackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[8], (ImageButton) bindings[2], (ImageButton) bindings[9],
                (ImageView) bindings[1], (SeekBar) bindings[4], (SeekBar) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5]);
        // -1 is overwritten with 64 by V at the end of the constructor.
        this.mDirtyFlags = -1;
        this.button2.setTag(null);
        this.thumbnailView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.playbackSeekBar.setTag(null);
        this.volumeSeekBar.setTag(null);
        this.durationText.setTag(null);
        this.positionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        V();
    }

    @Override
    public final void V() {
        synchronized (this) {
            // 64 lies in every mask Q tests (97, 98, 100, 104 and 112), so all five view groups
            // are refreshed.
            this.mDirtyFlags = 64;
        }
        a0();
    }

    @Override
    public final boolean T() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Ids 0 to 4 match the ids Q passes to e0 for duration, play state, thumbnail, position
        // and volume.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDuration((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelPlayState((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelThumbnail((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelPosition((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelVolume((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDuration(LiveData<Long> liveData, int fieldId) {
        // Only fieldId 0 sets a bit, as in each handler below; any other id leaves the flags
        // unchanged and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPlayState(LiveData<MediaControl.PlayStateStatus> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelThumbnail(LiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPosition(LiveData<Long> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVolume(LiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void Q() {
        long dirtyFlags;
        long viewModelPosition = 0;
        long viewModelDurationGet = 0;
        int viewModelVolumeGet = 0;
        LiveData<Long> viewModelDuration = null;
        LiveData<MediaControl.PlayStateStatus> viewModelPlayState = null;
        MediaControl.PlayStateStatus viewModelPlayStateGet = null;
        LiveData<String> viewModelThumbnail = null;
        String viewModelThumbnailGet = null;
        LiveData<Long> viewModelPosition2 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MediaPlayerViewModel viewModel = this.viewModel;
        // 127 covers all seven bits.
        if ((dirtyFlags & 127) != 0) {
            // 97 = 64|32|1. A null view model or value leaves viewModelDurationGet at 0.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelDuration = viewModel.duration;
                }
                e0(0, viewModelDuration);
                Long viewModelDurationGet2 = viewModelDuration != null ? (Long) viewModelDuration.getValue() : null;
                if (viewModelDurationGet2 != null) {
                    viewModelDurationGet = viewModelDurationGet2;
                }
            }
            // 98 = 64|32|2. A missing play state leaves viewModelPlayStateGet null, which later
            // selects the play icon and hides the spinner.
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelPlayState = viewModel.playState;
                }
                e0(1, viewModelPlayState);
                if (viewModelPlayState != null) {
                    viewModelPlayStateGet = viewModelPlayState.getValue();
                }
            }
            // 100 = 64|32|4; with no view model or thumbnail, null is what goes to loadImageUrl.
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelThumbnail = viewModel.thumbnail;
                }
                e0(2, viewModelThumbnail);
                if (viewModelThumbnail != null) {
                    viewModelThumbnailGet = viewModelThumbnail.getValue();
                }
            }
            // 104 = 64|32|8; the position stays 0 when the view model or value is missing.
            if ((dirtyFlags & 104) != 0) {
                if (viewModel != null) {
                    viewModelPosition2 = viewModel.position;
                }
                e0(3, viewModelPosition2);
                Long viewModelPositionGet = viewModelPosition2 != null ? viewModelPosition2.getValue() : null;
                if (viewModelPositionGet != null) {
                    viewModelPosition = viewModelPositionGet;
                }
            }
            // 112 = 64|32|16; the Integer read here, which may be null, goes through b0.
            if ((dirtyFlags & 112) != 0) {
                LiveData<Integer> viewModelVolume = viewModel != null ? viewModel.volume : null;
                e0(4, viewModelVolume);
                viewModelVolumeGet = ViewDataBinding.b0(viewModelVolume != null ? viewModelVolume.getValue() : null);
            }
        }
        if ((dirtyFlags & 98) != 0) {
            // Pause icon while playing or buffering; the spinner shows only while buffering
            int playPauseResource;
            // e.g. a null play state gives ic_play_circle, while Buffering gives ic_pause_circle
            // plus a visible spinner.
            if (viewModelPlayStateGet == MediaControl.PlayStateStatus.Playing
                    || viewModelPlayStateGet == MediaControl.PlayStateStatus.Buffering) {
                    playPauseResource = R.mipmap.ic_pause_circle;
            } else {
                    playPauseResource = R.mipmap.ic_play_circle;
            }
            this.button2.setImageResource(playPauseResource);
            int spinnerVisibility;
            if (viewModelPlayStateGet == MediaControl.PlayStateStatus.Buffering) {
                    spinnerVisibility = View.VISIBLE;
            } else {
                    spinnerVisibility = View.GONE;
            }
            this.mboundView3.setVisibility(spinnerVisibility);
        }
        if ((dirtyFlags & 100) != 0) {
            ViewBindings.loadImageUrl(this.thumbnailView, viewModelThumbnailGet);
        }
        if ((dirtyFlags & 104) != 0) {
            // setProgress receives the position cast to int, which keeps only the low 32 bits of
            // the long, while setDurationText receives the full long.
            this.playbackSeekBar.setProgress((int) viewModelPosition);
            ViewBindings.setDurationText(this.positionText, viewModelPosition);
        }
        if ((dirtyFlags & 97) != 0) {
            // A duration of 0, including a missing one, disables the seek bar; e.g. 120000 sets
            // the max to 120000 and enables it.
            this.playbackSeekBar.setMax((int) viewModelDurationGet);
            this.playbackSeekBar.setEnabled(viewModelDurationGet > 0);
            ViewBindings.setDurationText(this.durationText, viewModelDurationGet);
        }
        if ((dirtyFlags & 112) != 0) {
            // Runs only when bit 16, 32 or 64 was pending, so position and duration updates leave
            // the volume bar alone.
            this.volumeSeekBar.setProgress(viewModelVolumeGet);
        }
    }

    @Override
    public final void setViewModel(MediaPlayerViewModel viewModel) {
        // Bit 32 joins every data mask in Q, so all five LiveData are fetched again from the new
        // view model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        M(23);
        a0();
    }
}
