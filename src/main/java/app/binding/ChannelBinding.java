/*
 * Binds a ConstraintLayout item to an OptionsViewModel and a click listener. The model's subtitle
 * drives the thumbnail, description drives the subtitle text, and badgeCount drives the title
 * text. The bits in mDirtyFlags are 1 for subtitle, 2 for description, 4 for badgeCount, 8 for the
 * listener, 16 for the model and 32 for a full invalidate. executeBindings consumes these bits and
 * updates only the views whose masks match.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import solmenia.android.tv.remote.R;
import app.util.ViewBindings;
import app.tvremote.viewmodels.OptionsViewModel;

public final class ChannelBinding extends ChannelBaseBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public ChannelBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so all four slots come from tagged views: 0 is the root, 1 the
        // image, 2 the subtitle text and 3 the title text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ChannelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is passed as titleText and slot 2 as subtitleText, following the parent's
        // parameter order.
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        this.mDirtyFlags = -1;

        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String url = null;
        String description = null;
        String badgeText = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        View.OnClickListener listener = this.clickListener;
        OptionsViewModel model = this.viewModel;

        // 0x28 is bit 8 plus bit 32. The root's listener is reattached only after setClickListener
        // or on a full invalidate, and LiveData changes never touch it.
        long mask = 0x28;
        // 0x37 covers the three LiveData bits plus 16 and 32. Each of 0x31, 0x32 and 0x34 pairs
        // one LiveData bit with the model and invalidate bits.
        if ((dirtyFlags & 0x37) != 0) { // 检查脏标记
            if ((dirtyFlags & 0x31) != 0) {
                LiveData<String> liveData = model != null ? model.subtitle : null;
                updateLiveDataRegistration(0, liveData);
                // The subtitle value is held in url and stays null when the model or its LiveData
                // is absent; it is still passed to loadThumbnail.
                url = liveData != null ? liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x32) != 0) {
                LiveData<String> liveData = model != null ? model.description : null;
                updateLiveDataRegistration(1, liveData);
                description = liveData != null ? liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x34) != 0) {
                LiveData<Integer> liveData = model != null ? model.badgeCount : null;
                updateLiveDataRegistration(2, liveData);
                // A null count unboxes to 0, so the title shows "0". A count of 12 shows "12".
                badgeText = Integer.toString(ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null));
            }
        }

        // 执行 UI 赋值
        if ((dirtyFlags & 0x31) != 0) {
            ViewBindings.loadThumbnail(this.imageView, url);
        }
        // Listener slot bits only: this also runs with a null listener, and that null is passed
        // through to the root view.
        if ((dirtyFlags & mask) != 0) {
            this.mboundView0.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x34) != 0) {
            TextViewBindingAdapter.setText(this.titleText, badgeText);
        }
        if ((dirtyFlags & 0x32) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, description);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // The indexes follow the registration slots: 0 is subtitle, 1 is description and 2 is
        // badgeCount. Any other index returns false and causes no rebind.
        switch (fieldIndex) {
            case 0:
                return onChangeViewModelSubtitle((LiveData<?>) observable, fieldId);
            case 1:
                return onChangeViewModelDescription((LiveData<?>) observable, fieldId);
            case 2:
                return onChangeViewModelBadgeCount((LiveData<?>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBadgeCount(LiveData<?> liveData, int fieldId) {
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is included in every mask, so this alone forces a full pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // After storing the listener and setting bit 8, the method notifies property id 1 and
        // requests a rebind.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(OptionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 makes every LiveData be re-read and re-registered from the new model on the
            // next pass.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
