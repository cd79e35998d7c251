/*
 * Abstract base that holds the views of a subscription screen: a close button in its own layout,
 * the header, reasons, buttons and subscribe layouts, three price texts and a padding view. The 0
 * passed to the super constructor means no observable field slots, so nothing here binds data. The
 * constructor only stores the views the subclass passes in, in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscribeBaseBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final LinearLayout buttonsLayout;
    public final RelativeLayout closeLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout reasonsLayout;
    public final LinearLayout subscribeLayout;
    public final TextView monthlyPriceText;
    public final TextView oneTimePriceText;
    public final TextView trialPriceText;
    public final View paddingView;

    public SubscribeBaseBinding(Object _bindingComponent, View _root, ImageButton closeButton, LinearLayout buttonsLayout, RelativeLayout closeLayout, LinearLayout headerLayout, LinearLayout reasonsLayout, LinearLayout subscribeLayout, TextView monthlyPriceText, TextView oneTimePriceText, TextView trialPriceText, View paddingView) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.buttonsLayout = buttonsLayout;
        this.closeLayout = closeLayout;
        this.headerLayout = headerLayout;
        this.reasonsLayout = reasonsLayout;
        this.subscribeLayout = subscribeLayout;
        this.monthlyPriceText = monthlyPriceText;
        this.oneTimePriceText = oneTimePriceText;
        this.trialPriceText = trialPriceText;
        this.paddingView = paddingView;
    }
}
