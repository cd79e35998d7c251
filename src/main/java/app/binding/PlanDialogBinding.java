/*
 * Holds direct references to the views of a plan dialog: close and confirm buttons, header,
 * content, footer, trial and options containers, an auto-renew switch, four text views and a
 * padding view. It binds no variables, so callers read and write these views themselves.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlanDialogBinding extends ViewDataBinding {

    // Element holders

    public final Button confirmButton;
    public final ImageButton closeButton;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout trialLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout optionsLayout;
    public final Switch autoRenewSwitch;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView periodText;
    public final TextView noteText;
    public final View paddingView;

    /**
     * Parameter order differs from field declaration order, so a subclass must pass views in
     * parameter order. Each view is stored unchanged in the matching final field.
     */
    public PlanDialogBinding(
            Object component,
            View root,
            ImageButton closeButton,
            Button confirmButton,
            LinearLayout headerLayout,
            RelativeLayout contentLayout,
            LinearLayout footerLayout,
            LinearLayout trialLayout,
            RelativeLayout optionsLayout,
            Switch autoRenewSwitch,
            TextView titleText,
            TextView priceText,
            TextView periodText,
            TextView noteText,
            View paddingView
    ) {
        // Zero observable-field slots, since nothing in this binding is observed.
        super(component, root, 0);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.trialLayout = trialLayout;
        this.optionsLayout = optionsLayout;
        this.autoRenewSwitch = autoRenewSwitch;
        this.titleText = titleText;
        this.priceText = priceText;
        this.periodText = periodText;
        this.noteText = noteText;
        this.paddingView = paddingView;
    }
}
