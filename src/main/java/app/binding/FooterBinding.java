/*
 * Abstract binding for a footer row. It exposes a LinearLayout and holds a StringPairViewModel and
 * a click listener that a subclass sets through the abstract setters. A static factory inflates
 * the layout.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.StringPairViewModel;

public abstract class FooterBinding extends ViewDataBinding {

    // Static fields

    public static final int NO_FLAGS = 0;

    // Bound fields

    public StringPairViewModel footerModel;
    public View.OnClickListener footerClickListener;

    // Element holders
    public final LinearLayout footerLayout;

    public FooterBinding(Object component, View root, LinearLayout footerLayout) {
        // Two observable-field slots are reserved for the subclass's LiveData registrations.
        super(component, root, 2);
        this.footerLayout = footerLayout;
    }

    public abstract void setFooterModel(@Nullable StringPairViewModel footerModel);

    public abstract void setFooterClickListener(@Nullable View.OnClickListener listener);

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates recycler_item_device and returns the binding created for it,
        // cast to FooterBinding. The null argument supplies no DataBindingComponent.
        return (FooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_device, parent, attachToParent, null);
    }
}
