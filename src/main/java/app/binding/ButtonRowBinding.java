/*
 * Abstract base for a generated binding that exposes a prev ImageButton and a logo ImageView, and
 * holds a TitledViewModel and two click listeners as variables; a concrete subclass supplies the
 * setters and the rebinding logic.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.TitledViewModel;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final ImageView logoView;
    @Nullable
    public TitledViewModel keyModel;
    @Nullable
    public android.view.View.OnClickListener secondClickListener;
    @Nullable
    public android.view.View.OnClickListener firstClickListener;

    static {
        DEFAULT_ID = 0;
    }

    public ButtonRowBinding(Object _bindingComponent, android.view.View _root, ImageButton prevButton, ImageView logoView) {
        // The 3 passed up is the number of local observable slots the base class reserves, so a
        // subclass can register observables only under ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.prevButton = prevButton;
        this.logoView = logoView;
    }
    public abstract void setKeyModel(@Nullable TitledViewModel keyModel);

    public abstract void setSecondClickListener(@Nullable android.view.View.OnClickListener secondClickListener);

    public abstract void setFirstClickListener(@Nullable android.view.View.OnClickListener firstClickListener);
}
