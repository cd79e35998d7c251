/*
 * Binds a player-controls layout to a SlidePhotoViewModel by observing its isPlaying, progress and
 * playIconRes LiveData. Each LiveData change or setter call sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings takes and clears those bits under the lock, reads only the values
 * whose bits are set, and updates the matching views. The bits are 1 for isPlaying, 2 for
 * progress, 4 for the icon, 8 for a new view model and 16 for a full invalidate. Every mask
 * includes 8 and 16, so either of those refreshes everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import solmenia.android.tv.remote.R;
import app.util.ViewBindings;
import app.tvremote.viewmodels.SlidePhotoViewModel;

public final class AdsPagerBinding extends PlayerControlsBinding {
    /**
     * Maps view ids to binding slots 6 through 11; mapBindings fills those array slots by looking
     * the views up by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final TextView labelText;
    public final TextView valueText;
    public final ProgressBar progressBar;

    static {
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.top_shadow, 7);
        sViewsWithIds.put(R.id.layout_buttons, 8);
        sViewsWithIds.put(R.id.button_next, 9);
        sViewsWithIds.put(R.id.button_previous, 10);
        sViewsWithIds.put(R.id.layout_ads, 11);
    }

    public AdsPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private AdsPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageButton) bindings[9],
                (ImageButton) bindings[4],
                (ImageButton) bindings[10],
                (LinearLayout) bindings[11],
                (SeekBar) bindings[3],
                (ImageView) bindings[7],
                (ViewPager2) bindings[6]);
        ConstraintLayout layoutButtons = (ConstraintLayout) bindings[8];
        // The flags start with every bit set, and the invalidateAll call below replaces that with
        // bit 16 before the first pass.
        this.mDirtyFlags = -1;

        // Slots 0 to 5 are views that mapBindings found by their layout tags, and each has its tag
        // cleared here once it has been captured.
        this.playButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.seekBar.setTag(null);

        // Storing the binding under R.id.dataBinding on the root view lets the data binding
        // library hand this same instance back for that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isVisible = false;
        long progress = 0;  // 默认初始化为0
        int resId = 0;

        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SlidePhotoViewModel model = this.viewModel;

        // 1. 判断绑定标志位
        if ((dirtyFlags & 31) != 0) {
            // 处理 isPlaying (isVisible)
            if ((dirtyFlags & 25) != 0) {
                // Mask 25 is bits 1, 8 and 16. Registering slot 0 routes this LiveData's changes
                // to onFieldChange index 0, and passing null drops any earlier registration when
                // there is no model.
                LiveData<Boolean> liveData = model != null ? model.isPlaying : null;
                updateLiveDataRegistration(0, liveData);
                Boolean val = liveData != null ? liveData.getValue() : null;
                boolean playingStatus = ViewDataBinding.safeUnbox(val);
                // safeUnbox reads a null value as false. So a paused player or a missing model
                // gives isVisible true, and a playing one gives false.
                isVisible = ViewDataBinding.safeUnbox(!playingStatus);
            }
            // 处理 progress
            if ((dirtyFlags & 26) != 0) {
                // 安全地获取LiveData
                LiveData<Long> liveData = model != null ? model.progress : null;
                // Mask 26 is bits 2, 8 and 16. Slot 1 is the progress registration.
                updateLiveDataRegistration(1, liveData);
                Long longValue = liveData != null ? liveData.getValue() : null;
                // A null progress leaves the value at 0, so the label and the seek bar are reset
                // to zero rather than keeping their old values.
                if (longValue != null) {
                    progress = longValue;
                }
            }
            // 处理 icon
            if ((dirtyFlags & 28) != 0) {
                LiveData<Integer> liveData = model != null ? model.playIconRes : null;
                updateLiveDataRegistration(2, liveData);
                Integer intValue = liveData != null ? liveData.getValue() : null;
                // A null icon id unboxes to 0, and that 0 is still passed on to
                // setImageResourceId.
                resId = ViewDataBinding.safeUnbox(intValue);
            }
        }

        // 2. 执行视图更新
        if ((dirtyFlags & 28) != 0) {
            ViewBindings.setImageResourceId(this.playButton, resId);
        }

        if ((dirtyFlags & 25) != 0) {
            // All four views get the same flag. When isPlaying is false they receive true, and
            // when it is true they receive false.
            ViewBindings.setHidden(this.labelText, isVisible);
            ViewBindings.setHidden(this.valueText, isVisible);
            ViewBindings.setHidden(this.progressBar, isVisible);
            ViewBindings.setHidden(this.seekBar, isVisible);
        }

        if ((dirtyFlags & 26) != 0) {
            ViewBindings.setDurationText(this.labelText, progress);
            // The cast keeps only the low 32 bits of the long. Progress values within int range
            // pass through unchanged, for example 4500 becomes 4500.
            this.seekBar.setProgress((int) progress);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // The indexes match the slots used with updateLiveDataRegistration: 0 is isPlaying, 1 is
        // progress and 2 is the icon. Any other index returns false, so no rebind is scheduled.
        switch (fieldIndex) {
            case 0:
                return onChangeViewModelIsPlaying((LiveData<?>) observable, fieldId);
            case 1:
                return onChangeViewModelProgress((LiveData<?>) observable, fieldId);
            case 2:
                return onChangeViewModelPlayIconRes((LiveData<?>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsPlaying(LiveData<?> liveData, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes the framework schedule a
        // rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPlayIconRes(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // This is also true right after construction, because invalidateAll has set bit 16 and
            // no pass has cleared it yet.
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 16 appears in every mask that executeBindings
            // checks.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(SlidePhotoViewModel viewModel) {
        // Bit 8 makes the next pass re-read all three LiveData from the new model and move the
        // observer registrations off the old one. The method then notifies property id 23 and
        // requests a rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
