/*
 * Abstract binding for a keypad of nine number buttons, each paired with an ImageView, inside
 * keypadLayout, tied to a TvColorViewModel through an abstract setter. Its inflate helper loads
 * R.layout.fragment_casts and casts the result, and the constructor declares one local field to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import solmenia.android.tv.remote.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.TvColorViewModel;

public abstract class KeypadBinding extends ViewDataBinding {
    public static final int sBindingComponent = 0;

    /**
     * Public and not final; it stays null until a subclass's setViewModel assigns it.
     */
    public TvColorViewModel viewModel;
    /**
     * numberButtonN and numberIconN share the same N, 1 to 9, and arrive in that order through the
     * constructor parameters.
     */
    public final Button numberButton1;
    public final Button numberButton2;
    public final Button numberButton3;
    public final Button numberButton4;
    public final Button numberButton5;
    public final Button numberButton6;
    public final Button numberButton7;
    public final Button numberButton8;
    public final Button numberButton9;
    public final ImageView numberIcon1;
    public final ImageView numberIcon2;
    public final ImageView numberIcon3;
    public final ImageView numberIcon4;
    public final ImageView numberIcon5;
    public final ImageView numberIcon6;
    public final ImageView numberIcon7;
    public final ImageView numberIcon8;
    public final ImageView numberIcon9;
    public final LinearLayout keypadLayout;

    public abstract void setViewModel(TvColorViewModel viewModel);

    public KeypadBinding(Object bindingComponent, View root, Button numberButton1, Button numberButton2, Button numberButton3, Button numberButton4, Button numberButton5, Button numberButton6, Button numberButton7, Button numberButton8, Button numberButton9, ImageView numberIcon1, ImageView numberIcon2, ImageView numberIcon3, ImageView numberIcon4, ImageView numberIcon5, ImageView numberIcon6, ImageView numberIcon7, ImageView numberIcon8, ImageView numberIcon9, LinearLayout keypadLayout) {
        // The 1 is the local field count declared for this binding.
        super(bindingComponent, root, 1);
        this.numberButton1 = numberButton1;
        this.numberButton2 = numberButton2;
        this.numberButton3 = numberButton3;
        this.numberButton4 = numberButton4;
        this.numberButton5 = numberButton5;
        this.numberButton6 = numberButton6;
        this.numberButton7 = numberButton7;
        this.numberButton8 = numberButton8;
        this.numberButton9 = numberButton9;
        this.numberIcon1 = numberIcon1;
        this.numberIcon2 = numberIcon2;
        this.numberIcon3 = numberIcon3;
        this.numberIcon4 = numberIcon4;
        this.numberIcon5 = numberIcon5;
        this.numberIcon6 = numberIcon6;
        this.numberIcon7 = numberIcon7;
        this.numberIcon8 = numberIcon8;
        this.numberIcon9 = numberIcon9;
        this.keypadLayout = keypadLayout;
    }

    public static KeypadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only if fragment_casts produces a KeypadBinding; otherwise it throws
        // ClassCastException.
        return (KeypadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_casts, parent, attachToParent, null);
    }
}
