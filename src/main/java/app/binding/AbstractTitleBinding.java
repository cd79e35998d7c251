/*
 * Abstract data-binding base for a layout exposing only a title TextView; it passes an observable
 * field count of zero to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final TextView titleText;

    public AbstractTitleBinding(
        Object bindingComponent, View root, TextView titleText
    ) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

}
