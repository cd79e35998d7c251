/*
 * Binds one media preview item: the view model's path LiveData feeds the image, its isVideo
 * LiveData feeds statusView, and the click handler goes on the root ConstraintLayout. Setters and
 * LiveData change callbacks only OR bits into dirtyFlags (1 isVideo, 2 path, 4 click handler, 8
 * view model, 16 from V). Q later takes a snapshot of those bits, clears them, and updates just
 * the views whose bits were set. dirtyFlags is read and written under the instance lock, while the
 * views are touched only in Q.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.tvremote.viewmodels.MediaPreviewViewModel;
import app.util.ViewBindings;

import solmenia.android.tv.remote.R;

public final class ClickableBindingImpl extends ClickableBinding  {

    public final ConstraintLayout mboundView0;
    public final ImageView imageView;
    public final ImageView statusView;
    /**
     * Starts at -1, but V() at the end of the constructor overwrites it with 16.
     */
    public long dirtyFlags;

    public ClickableBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 3, null, null));
    }

    private ClickableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.dirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.statusView = (ImageView) bindings[2];
        this.statusView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        V();
    }

    @Override
    public final void V() {
        synchronized (this) {
            // 16 is part of every mask Q tests (27, 25, 26 and 20), so after V every view is
            // rebound.
            this.dirtyFlags = 16;
        }
        a0();
    }

    @Override
    public final boolean T() {
        synchronized (this) {
            // Reports pending work while any bit, from a setter, a LiveData change or V, is still
            // set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Local id 0 is the isVideo LiveData and 1 is path, the same ids Q passes to e0; on either
        // one, only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsVideo((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelPath((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsVideo(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPath(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void Q() {
        String viewModelPathGet;
        long dirtyFlags;
        boolean invertBindingViewModelIsVideoGet = false;
        LiveData<Boolean> viewModelIsVideo = null;
        LiveData<String> viewModelPath = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener customHandler = this.clickHandler;
        MediaPreviewViewModel viewModel = this.viewModel;
        // 27 = 16|8|2|1, so a change to the click handler alone (bit 4) skips reading both
        // LiveData fields.
        if ((dirtyFlags & 27) != 0) {
            // 25 = 16|8|1. With a null view model, viewModelIsVideo stays null and null is what
            // goes into c0.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    viewModelIsVideo = viewModel.isVideo;
                }
                e0(0, viewModelIsVideo);
                invertBindingViewModelIsVideoGet = ViewDataBinding.c0(viewModelIsVideo != null ? (Boolean) viewModelIsVideo.getValue() : null);
                // The ^ true negates the unboxed value, so statusView receives the opposite of
                // isVideo; e.g. isVideo true passes false to setHidden.
                invertBindingViewModelIsVideoGet = ViewDataBinding.c0(invertBindingViewModelIsVideoGet ^ true);
            }
            // 26 = 16|8|2: the path is reread after a full rebind, a new view model or a path
            // change.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    viewModelPath = viewModel.path;
                }
                e0(1, viewModelPath);
                // A missing view model or path passes null to loadImageUrl.
                viewModelPathGet = viewModelPath != null ? (String) viewModelPath.getValue() : null;
            } else {
                viewModelPathGet = null;
            }
        } else {
            viewModelPathGet = null;
        }
        // 20 = 16|4: the listener is reapplied after V or setClickHandler, but not on a LiveData
        // change or a new view model.
        if ((dirtyFlags & 20) != 0) {
            this.mboundView0.setOnClickListener(customHandler);
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindings.loadImageUrl(this.imageView, viewModelPathGet);
        }
        if ((dirtyFlags & 25) != 0) {
            ViewBindings.setHidden(this.statusView, invertBindingViewModelIsVideoGet);
        }
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        // The handler is stored now but reaches mboundView0 only when Q next runs with bit 4 set.
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        M(1);
        a0();
    }

    @Override
    public final void setViewModel(MediaPreviewViewModel viewModel) {
        // Bit 8 falls in masks 27, 25 and 26, so a new view model refetches both LiveData fields
        // while leaving the click listener untouched.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        M(23);
        a0();
    }
}
