package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding the views passed in by a subclass. All are final and set once in the constructor.
 */
public abstract class SubscribeBaseBinding extends ViewDataBinding {
    public final ImageButton btnClose;
    public final LinearLayout layoutButtons;
    public final RelativeLayout layoutClose;
    public final LinearLayout layoutHeader;
    public final LinearLayout layoutReasons;
    public final LinearLayout layoutSubscribe;
    public final TextView textviewPriceMonthly;
    public final TextView textviewPriceOnetime;
    public final TextView textviewPriceTrial;
    public final View viewPadding;

    public SubscribeBaseBinding(Object _bindingComponent, View _root, ImageButton btnClose, LinearLayout layoutButtons, RelativeLayout layoutClose, LinearLayout layoutHeader, LinearLayout layoutReasons, LinearLayout layoutSubscribe, TextView textviewPriceMonthly, TextView textviewPriceOnetime, TextView textviewPriceTrial, View viewPadding) {
        // Zero observable slots: this layout binds no LiveData, so subclasses have nothing for
        // onFieldChange to route.
        super(_bindingComponent, _root, 0);
        this.btnClose = btnClose;
        this.layoutButtons = layoutButtons;
        this.layoutClose = layoutClose;
        this.layoutHeader = layoutHeader;
        this.layoutReasons = layoutReasons;
        this.layoutSubscribe = layoutSubscribe;
        this.textviewPriceMonthly = textviewPriceMonthly;
        this.textviewPriceOnetime = textviewPriceOnetime;
        this.textviewPriceTrial = textviewPriceTrial;
        this.viewPadding = viewPadding;
    }
}
