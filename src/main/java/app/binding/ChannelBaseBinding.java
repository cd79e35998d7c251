/*
 * Abstract base for an item binding with an image and two text views, plus a click listener and an
 * OptionsViewModel that subclasses apply. The 3 passed to the super constructor reserves three
 * observable field slots, which the subclass uses for its LiveData registrations.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.OptionsViewModel;

public abstract class ChannelBaseBinding extends ViewDataBinding {
    public static final int NO_VIEW_ID = 0;
    public View.OnClickListener clickListener;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    public OptionsViewModel viewModel;

    public ChannelBaseBinding(Object _bindingComponent, View view, ImageView imageView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, view, 3);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(View.OnClickListener arg0);

    public abstract void setViewModel(OptionsViewModel arg0);
}
