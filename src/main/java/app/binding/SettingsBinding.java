/*
 * Binds a SettingsViewModel2 to the settings layout, observing three Boolean LiveData: darkTheme,
 * notificationsEnabled and vibrateEnabled. vibrateEnabled drives the checkbox,
 * notificationsEnabled shows or hides one RelativeLayout, and darkTheme hides one LinearLayout,
 * while the seven buttons are only exposed, not bound. Setters and LiveData callbacks record dirty
 * bits (0x1 darkTheme, 0x2 notificationsEnabled, 0x4 vibrateEnabled, 0x8 viewModel, 0x10
 * invalidateAll) and request a rebind, and executeBindings consumes them to update just the
 * affected views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.SettingsViewModel2;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

public final class SettingsBinding extends SettingsBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The buttons have ids but no expressions, so they are found by id at slots 4 to 10; slots
        // 0 to 3 are the tagged root, checkbox and two containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_vibrate, 4);
        sViewsWithIds.put(R.id.btn_find_remote, 5);
        sViewsWithIds.put(R.id.btn_upgrade, 6);
        sViewsWithIds.put(R.id.btn_restore, 7);
        sViewsWithIds.put(R.id.btn_share, 8);
        sViewsWithIds.put(R.id.btn_contact, 9);
        sViewsWithIds.put(R.id.btn_rate, 10);
    }
    public long dirtyFlags = -1;
    public final RelativeLayout mboundView2;
    public final LinearLayout mboundView3;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: contact is slot 9, find
        // remote 5, rate 10, restore 7, share 8, upgrade 6, vibrate 4 and the checkbox 1.
        // Reordering either side changes which button a field names.
        super(bindingComponent, root,
            (Button) bindings[9], (Button) bindings[5],
                (Button) bindings[10], (Button) bindings[7],
                (Button) bindings[8], (Button) bindings[6],
                (Button) bindings[4], (CheckBox) bindings[1]);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 meets every mask executeBindings checks (0x1f, 0x19, 0x1a, 0x1c).
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(SettingsViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x8, which re-registers all three LiveData against it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // localFieldId 0 is viewModel.darkTheme, 1 is viewModel.notificationsEnabled, 2 is viewModel.vibrateEnabled
    @Override
    public final boolean Y(int localFieldId, int fieldId, Object object) {
        // Returns true only when a handler recorded the change; unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDarkTheme((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotificationsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVibrateEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDarkTheme(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDarkTheme, int fieldId) {
        // Only a change of the LiveData's value, fieldId 0, counts here and in the two handlers
        // below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotificationsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNotificationsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVibrateEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVibrateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set while binding survive for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel2 viewModel = this.viewModel;
        boolean viewModelDarkThemeGetValue;
        boolean viewModelNotificationsEnabledGetValueBoolean0;
        boolean viewModelVibrateEnabledGetValue;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDarkTheme;
                if (viewModel != null) {
                    viewModelDarkTheme = viewModel.darkTheme;
                } else {
                    viewModelDarkTheme = null;
                }
                // A null view model registers null, detaching the previous model's observer, and
                // the value reads as false.
                updateLiveDataRegistration(0, viewModelDarkTheme);
                viewModelDarkThemeGetValue = ViewDataBinding.safeUnbox(viewModelDarkTheme != null ? viewModelDarkTheme.getValue() : null);
            } else {
                viewModelDarkThemeGetValue = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotificationsEnabled;
                if (viewModel != null) {
                    viewModelNotificationsEnabled = viewModel.notificationsEnabled;
                } else {
                    viewModelNotificationsEnabled = null;
                }
                updateLiveDataRegistration(1, viewModelNotificationsEnabled);
                // The value is negated: notifications off, or null, gives true and hides the
                // container.
                viewModelNotificationsEnabledGetValueBoolean0 = ViewDataBinding.safeUnbox(
                        !ViewDataBinding.safeUnbox(viewModelNotificationsEnabled != null ? viewModelNotificationsEnabled.getValue() : null));
            } else {
                viewModelNotificationsEnabledGetValueBoolean0 = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVibrateEnabled;
                if (viewModel != null) {
                    viewModelVibrateEnabled = viewModel.vibrateEnabled;
                } else {
                    viewModelVibrateEnabled = null;
                }
                updateLiveDataRegistration(2, viewModelVibrateEnabled);
                // A null value reads as false, which unchecks the box.
                viewModelVibrateEnabledGetValue = ViewDataBinding.safeUnbox(viewModelVibrateEnabled != null ? viewModelVibrateEnabled.getValue() : null);
            } else {
                viewModelVibrateEnabledGetValue = false;
            }
        } else {
            viewModelDarkThemeGetValue = false;
            viewModelNotificationsEnabledGetValueBoolean0 = false;
            viewModelVibrateEnabledGetValue = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButton compoundButton = this.checkBox;
            // Comparing first means a box that already shows the value, for example right after
            // the user tapped it, gets no redundant setChecked.
            if (compoundButton.isChecked() != viewModelVibrateEnabledGetValue) {
                compoundButton.setChecked(viewModelVibrateEnabledGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Mask 0x1a: only notifications, the model or a full refresh touch this container.
            ViewBindings.setHidden(this.mboundView2, viewModelNotificationsEnabledGetValueBoolean0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // darkTheme true hides this LinearLayout; false or null shows it.
            ViewBindings.setHidden(this.mboundView3, viewModelDarkThemeGetValue);
        }
    }
}
