/*
 * Binds an item layout with an inner image and an action button to an IconViewModel and two click
 * listeners. The model's iconRes sets the button image. Its label is appended to an HTTP icon URL
 * built from the IP address of CastManager.connectedDevice, and Glide loads that URL into the
 * inner image. The bits in mDirtyFlags are 1 for iconRes, 2 for label, 4 for the primary listener,
 * 8 for the secondary listener, 16 for the model and 32 for a full invalidate. executeBindings
 * consumes the bits and touches only the matching views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.connectsdk.device.ConnectableDevice;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.cast.CastManager;
import solmenia.android.tv.remote.R;
import app.util.ViewBindings;
import app.tvremote.viewmodels.IconViewModel;

public final class DeviceIconBinding extends ButtonActionsBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView1;

    public DeviceIconBinding(DataBindingComponent bindingComponent, View view) {
        // There are three tagged slots: 0 is the root, 1 the inner image and 2 the action button,
        // which is handed to the parent.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private DeviceIconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[2]);
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener primaryListener = this.primaryClickListener;
        View.OnClickListener secondaryListener = this.secondaryClickListener;
        IconViewModel model = this.actionHandler;
        // 36 is bits 4 and 32, and 40 is bits 8 and 32. Each listener is rebound only after its
        // own setter runs or on a full invalidate.
        long primaryListenerFlags = dirtyFlags & 36;
        long secondaryListenerFlags = dirtyFlags & 40;
        int resId = 0;
        String iconUrl = null;
        String idStr = null;
        // 51 is bits 1, 2, 16 and 32. Masks 49 and 50 each add one LiveData bit to the model and
        // invalidate bits.
        if ((dirtyFlags & 51) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData<Integer> liveData_iconUrl = model != null ? model.iconRes : null;
                updateLiveDataRegistration(0, liveData_iconUrl);
                // A null icon id unboxes to 0, and that 0 is still passed to setImageResourceId.
                resId = ViewDataBinding.safeUnbox(liveData_iconUrl != null ? liveData_iconUrl.getValue() : null);
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<String> liveData_label = model != null ? model.label : null;
                updateLiveDataRegistration(1, liveData_label);
                if (liveData_label != null) {
                    idStr = liveData_label.getValue();
                }
            }
        }
        if (secondaryListenerFlags != 0) {
            // The secondary listener goes on the action button, while the primary listener goes on
            // the root layout further down.
            this.actionButton.setOnClickListener(secondaryListener);
        }
        if ((dirtyFlags & 49) != 0) {
            ViewBindings.setImageResourceId(this.actionButton, resId);
        }
        if (primaryListenerFlags != 0) {
            this.mboundView0.setOnClickListener(primaryListener);
        }
        if ((dirtyFlags & 50) != 0) {
            // 从已连接设备获取应用图标
            ImageView view = this.mboundView1;
            // The device is read from a static field at bind time and is not observed. A later
            // connection or disconnection alone does not trigger a rebind; only a label change, a
            // new model or an invalidate does.
            ConnectableDevice device = CastManager.connectedDevice;
            String ipAddress;
            if (device != null) {
                ipAddress = device.getIpAddress();
            } else {
                ipAddress = null;
            }
            if (ipAddress != null) {
                iconUrl = "http://" + ipAddress + ":8060/query/icon/" + idStr;
            }
            if (iconUrl != null) {
                // DiskCacheStrategy.ALL caches both the downloaded and the resized image. override
                // asks Glide for a 300 by 300 pixel result.
                Glide.with(view.getContext()).load(iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).override(300, 300).into(view);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // Index 0 is iconRes and index 1 is label, matching the registration slots. Any other
        // index returns false.
        switch (fieldIndex) {
            case 0:
                return onChangeActionHandlerIconUrl((LiveData<?>) observable, fieldId);
            case 1:
                return onChangeActionHandlerLabel((LiveData<?>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeActionHandlerIconUrl(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionHandlerLabel(LiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean isDirty;
        synchronized (this) {
            isDirty = this.mDirtyFlags != 0;
        }
        return isDirty;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so this forces the listeners, the icon and the URL load to
            // be applied again.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void setPrimaryClickListener(View.OnClickListener listener) {
        this.primaryClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Each setter sets its own bit and then notifies its property id: 1 for the primary
        // listener, 10 for the secondary listener and 23 for the model.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setSecondaryClickListener(View.OnClickListener listener) {
        this.secondaryClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setActionHandler(IconViewModel model) {
        this.actionHandler = model;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
