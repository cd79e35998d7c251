/*
 * Abstract data-binding base for a connection-choice screen: a segmented group of three radio
 * buttons (direct, web, Miracast), top, bottom and tutorial buttons, an input field with its
 * layout, tutorial and segmented layouts, alert and steps texts, and a ThemeColorViewModel2 item.
 * The constructor only stores the views it is given; a subclass maps them from the layout and
 * implements setItem.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.ThemeColorViewModel2;
import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class AbstractSegmentedBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final Button buttonBottom;
    public final Button buttonTop;
    public final Button buttonTutorial;
    public final EditText inputField;
    public final LinearLayout inputLayout;
    public final RelativeLayout segmentedLayout;
    public final RelativeLayout tutorialLayout;
    public final RadioButton radioDirect;
    public final RadioButton radioWeb;
    public final RadioButton radioMiracast;
    public final SegmentedGroup segmentedGroup;
    public final TextView alertText;
    public final TextView stepsText;
    public ThemeColorViewModel2 mItem;

    /**
     * Parameter order differs from field order: buttonTop comes before buttonBottom here, so
     * callers must pass views in this signature's order, not in the declaration order.
     */
    public AbstractSegmentedBinding(Object bindingComponent, View root, Button buttonTop, Button buttonBottom, Button buttonTutorial, EditText inputField, LinearLayout inputLayout, RelativeLayout segmentedLayout, RelativeLayout tutorialLayout, RadioButton radioDirect, RadioButton radioWeb, RadioButton radioMiracast, SegmentedGroup segmentedGroup, TextView alertText, TextView stepsText) {
        // One observable local field is passed up for the subclass's bindings.
        super(bindingComponent, root, 1);
        this.buttonTop = buttonTop;
        this.buttonBottom = buttonBottom;
        this.buttonTutorial = buttonTutorial;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.segmentedLayout = segmentedLayout;
        this.tutorialLayout = tutorialLayout;
        this.radioDirect = radioDirect;
        this.radioWeb = radioWeb;
        this.radioMiracast = radioMiracast;
        this.segmentedGroup = segmentedGroup;
        this.alertText = alertText;
        this.stepsText = stepsText;
    }

    public abstract void setItem(ThemeColorViewModel2 themeColorViewModel);
}
