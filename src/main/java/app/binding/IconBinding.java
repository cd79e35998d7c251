/*
 * Binds a FrameLayout holding one ImageView to a MediaPreviewViewModel and passes the model's path
 * LiveData value to ViewBindings.loadImageUrl. The bits are 1 when path changes, 2 for a new model
 * and 4 for a full invalidate. executeBindings consumes them under the lock.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import solmenia.android.tv.remote.R;
import app.util.ViewBindings;
import app.tvremote.viewmodels.MediaPreviewViewModel;

public final class IconBinding extends IconBaseBinding {
    public long mDirtyFlags;
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;

    public IconBinding(DataBindingComponent bindingComponent, View view) {
        // The parent constructor runs before mapBindings here. Both slots, 0 for the root and 1
        // for the image, are found by their tags.
        super(bindingComponent, view);
        // The all-bits value is replaced by bit 4 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1;

        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String url = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MediaPreviewViewModel model = this.viewModel;

        // Any of the three bits re-reads path and re-registers slot 0. With no model, url stays
        // null and is still passed to loadImageUrl.
        if ((dirtyFlags & 7) != 0) { // 0x7 is 111 (1+2+4)
            LiveData<String> liveData = model != null ? model.path : null;
            updateLiveDataRegistration(0, liveData); // 注册绑定监听
            if (liveData != null) {
                url = liveData.getValue();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            ViewBindings.loadImageUrl(this.mboundView1, url);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // Only slot 0 is registered, so every other index returns false.
        if (fieldIndex == 0) {
            return onChangeViewModelPath((LiveData<?>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPath(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(MediaPreviewViewModel viewModel) {
        // 更新本地字段
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass read and observe path from the new model. The method then
            // notifies property id 23 and schedules the rebind.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
