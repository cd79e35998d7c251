/*
 * Abstract binding for a settings screen that exposes seven buttons and a checkbox as final fields
 * and keeps a SettingsViewModel2, whose setter a subclass provides, with the views handed in by
 * the subclass constructor in this fixed parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.SettingsViewModel2;

public abstract class SettingsBaseBinding extends ViewDataBinding {
     public static final int DEFAULT_ID = 0;
    public final Button contactButton;
    public final Button findRemoteButton;
    public final Button rateButton;
    public final Button restoreButton;
    public final Button shareButton;
    public final Button upgradeButton;
    public final Button vibrateButton;
    public final CheckBox checkBox;
    public SettingsViewModel2 viewModel;
    public SettingsBaseBinding(Object bindingComponent, View root,
            Button contactButton,
            Button findRemoteButton,
            Button rateButton,
            Button restoreButton,
            Button shareButton,
            Button upgradeButton,
            Button vibrateButton,
            CheckBox checkBox) {
        // Three observed-field slots, matching SettingsBinding's localFieldIds 0 to 2.
        super(bindingComponent, root, 3);
        this.contactButton = contactButton;
        this.findRemoteButton = findRemoteButton;
        this.rateButton = rateButton;
        this.restoreButton = restoreButton;
        this.shareButton = shareButton;
        this.upgradeButton = upgradeButton;
        this.vibrateButton = vibrateButton;
        this.checkBox = checkBox;
    }
    public abstract void setViewModel(SettingsViewModel2 viewModel);
}
