/*
 * Abstract binding base holding references to every view of a plan-choice dialog. These include a
 * close button in its own layout, a content area with a reasons list and a padding view, and a
 * button area with three plan rows, a continue button and subscription info text. No variables are
 * bound; the constructor only stores the views it receives.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReasonsLayoutBinding extends ViewDataBinding {

    // Element holders

    public final ImageButton closeButton;
    /**
     * Each plan (trial, monthly, lifetime) has a matching set of four views: a row layout, a
     * button, a radio ImageView and a price TextView.
     */
    public final Button monthlyButton;
    public final Button trialButton;
    public final Button lifetimeButton;
    public final Button continueButton;
    public final ImageView lifetimeRadio;
    public final ImageView monthlyRadio;
    public final ImageView trialRadio;
    public final View paddingView;
    public final LinearLayout buttonsLayout;
    public final RelativeLayout closeLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout reasonsLayout;
    public final LinearLayout subscribeLayout;
    public final RelativeLayout lifetimeLayout;
    public final RelativeLayout monthlyLayout;
    public final RelativeLayout trialLayout;
    public final TextView lifetimePriceText;
    public final TextView monthlyPriceText;
    public final TextView trialPriceText;
    public final TextView subscriptionInfoText;

    /**
     * Parameters are grouped by view type in a different order from the field declarations.
     * Subclasses must pass views in this parameter order, as ReasonsDialogBindingImpl does.
     */
    public ReasonsLayoutBinding(
            Object component,
            View root,
            ImageButton closeButton,
            Button continueButton,
            Button lifetimeButton,
            Button monthlyButton,
            Button trialButton,
            ImageView lifetimeRadio,
            ImageView monthlyRadio,
            ImageView trialRadio,
            LinearLayout buttonsLayout,
            RelativeLayout closeLayout,
            LinearLayout contentLayout,
            RelativeLayout lifetimeLayout,
            RelativeLayout monthlyLayout,
            LinearLayout reasonsLayout,
            LinearLayout subscribeLayout,
            RelativeLayout trialLayout,
            TextView lifetimePriceText,
            TextView monthlyPriceText,
            TextView trialPriceText,
            TextView subscriptionInfoText,
            View paddingView
    ) {
        // Zero observable-field slots, since this binding observes no LiveData.
        super(component, root, 0);
        this.closeButton = closeButton;
        this.monthlyButton = monthlyButton;
        this.trialButton = trialButton;
        this.lifetimeButton = lifetimeButton;
        this.continueButton = continueButton;
        this.lifetimeRadio = lifetimeRadio;
        this.monthlyRadio = monthlyRadio;
        this.trialRadio = trialRadio;
        this.buttonsLayout = buttonsLayout;
        this.closeLayout = closeLayout;
        this.contentLayout = contentLayout;
        this.lifetimeLayout = lifetimeLayout;
        this.monthlyLayout = monthlyLayout;
        this.reasonsLayout = reasonsLayout;
        this.subscribeLayout = subscribeLayout;
        this.trialLayout = trialLayout;
        this.lifetimePriceText = lifetimePriceText;
        this.monthlyPriceText = monthlyPriceText;
        this.trialPriceText = trialPriceText;
        this.subscriptionInfoText = subscriptionInfoText;
        this.paddingView = paddingView;
    }
}
