/*
 * Abstract binding that exposes a pad of direction, navigation and playback buttons, its layouts,
 * a SegmentedButtonGroup and a swipe view as final fields. It also has two Boolean visibility
 * inputs set through abstract setters. The subclass passes every view in through the constructor.
 * The 0 given to ViewDataBinding fits a subclass whose Y never reports a change.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public abstract class ControlPadBinding extends ViewDataBinding {

    /**
     * These two are boxed and may be null; ControlPadBindingImpl.Q passes each through c0 before
     * using it, and changes them only through the abstract setters.
     */
    public Boolean directionalVisible;
    public Boolean segmentedVisible;
    public final ImageButton btnBack;
    public final Button btnDown;
    public final ImageButton btnForward;
    public final ImageButton btnHome;
    public final Button btnLeft;
    public final ImageButton btnMenu;
    public final ImageButton btnOk;
    public final ImageButton btnPlayPause;
    public final Button btnRight;
    public final Button btnSettings;
    public final Button btnUp;
    public final ConstraintLayout layoutArrows;
    public final ConstraintLayout layoutControls;
    public final RelativeLayout layoutTouch;
    public final SegmentedButtonGroup segmentedMode;
    public final View viewSwipe;

    public abstract void setDirectionalVisible(Boolean visibility);
    public abstract void setSegmentedVisible(Boolean visibility);

    public ControlPadBinding(Object bindingComponent, View root, ImageButton btnBack, Button btnDown, ImageButton btnForward, ImageButton btnHome, Button btnLeft, ImageButton btnMenu, ImageButton btnOk, ImageButton btnPlayPause, Button btnRight, Button btnSettings, Button btnUp, ConstraintLayout layoutArrows, ConstraintLayout layoutControls, RelativeLayout layoutTouch, SegmentedButtonGroup segmentedMode, View viewSwipe) {
        // 0 matches ControlPadBindingImpl.Y, which returns false for every id.
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.btnDown = btnDown;
        this.btnForward = btnForward;
        this.btnHome = btnHome;
        this.btnLeft = btnLeft;
        this.btnMenu = btnMenu;
        this.btnOk = btnOk;
        this.btnPlayPause = btnPlayPause;
        this.btnRight = btnRight;
        this.btnSettings = btnSettings;
        this.btnUp = btnUp;
        this.layoutArrows = layoutArrows;
        this.layoutControls = layoutControls;
        this.layoutTouch = layoutTouch;
        this.segmentedMode = segmentedMode;
        this.viewSwipe = viewSwipe;
    }
}
