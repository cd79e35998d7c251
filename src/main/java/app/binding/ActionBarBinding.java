/*
 * Abstract data-binding base for an action-bar layout. It exposes the close ImageButton and holds
 * a FavoriteViewModel and two click listeners. Concrete subclasses store these values through the
 * abstract setters and apply them to views when bindings execute.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.FavoriteViewModel;

public abstract class ActionBarBinding extends ViewDataBinding {

    // Static fields

    public static final int NO_FLAGS = 0;

    // Bound fields

    public FavoriteViewModel pageModel;
    public View.OnClickListener backClickListener;
    public View.OnClickListener closeClickListener;

    // Element holders
    public final ImageButton closeButton;

    public ActionBarBinding(Object component, View root, ImageButton closeButton) {
        // The 5 reserves five observable-field slots; PurchaseOptionsBindingImpl registers its
        // LiveData in slots 0 through 4.
        super(component, root, 5);
        this.closeButton = closeButton;
    }

    public abstract void setPageModel(@Nullable FavoriteViewModel viewModel);

    public abstract void setBackClickListener(@Nullable View.OnClickListener listener);

    public abstract void setCloseClickListener(@Nullable View.OnClickListener listener);

}
