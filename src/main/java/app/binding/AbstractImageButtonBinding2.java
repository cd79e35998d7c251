/*
 * Abstract data-binding base for a layout built around one ImageButton. It holds the button, a
 * primary and a secondary click listener and a StarViewModel item, and leaves the three setters to
 * a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.StarViewModel;

public abstract class AbstractImageButtonBinding2 extends ViewDataBinding {
    public final ImageButton button;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public static final int DEFAULT_INDEX = 0;
    public StarViewModel item;

    public AbstractImageButtonBinding2(Object bindingComponent, View root, ImageButton button) {
        // 2 is the number of observable local fields the base ViewDataBinding tracks.
        super(bindingComponent, root, 2);
        this.button = button;
    }

    public abstract void setPrimaryClickListener(View.OnClickListener onClickListener);

    public abstract void setSecondaryClickListener(View.OnClickListener onClickListener);

    public abstract void setItem(StarViewModel starViewModel);
}
