/*
 * Abstract binding base for the remote control screen. It keeps final references to the buttons,
 * the containers, the segmented mode selector and the swipe view that the subclass hands in. It
 * also holds two nullable Boolean variables, whose setters the subclass implements to show or hide
 * containers. It observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public abstract class RemoteControlLayoutBinding extends ViewDataBinding {
    public final ImageButton btnAmazon;
    public final ImageButton btnBack;
    public final Button btnDown;
    public final ImageButton btnForward;
    public final ImageButton btnHome;
    public final ImageButton btnHulu;
    public final ImageButton btnInfo;
    public final ImageButton btnInstantReplay;
    public final ImageButton btnKeyboard;
    public final Button btnLeft;
    public final ImageButton btnMute;
    public final ImageButton btnNetflix;
    public final ImageButton btnOk;
    public final ImageButton btnPlay;
    public final ImageButton btnPower;
    public final Button btnRight;
    public final Button btnSearch;
    public final Button btnUp;
    public final ImageButton btnVideo;
    public final Button btnVolDown;
    public final Button btnVolUp;
    public final ImageButton btnYoutube;

    /**
     * This is boxed, so it may be null; the subclass unboxes null to false.
     */
    public Boolean controlsHidden;

    /**
     * A null here unboxes to false in the subclass, and the subclass then hides layoutRoot.
     */
    public Boolean controlsVisible;
    public final ConstraintLayout layoutControls;
    public final RelativeLayout layoutSecondary;
    public final ConstraintLayout layoutArrows;
    public final SegmentedButtonGroup segmentedMode;
    public final View viewSwipe;

    /**
     * Only stores the views. The subclass decides which mapped slot feeds each parameter, so its
     * argument list must follow this parameter order exactly.
     */
    public RemoteControlLayoutBinding(Object bindingComponent, View view, ImageButton btnAmazon, ImageButton btnBack, Button btnDown, ImageButton btnForward, ImageButton btnHome, ImageButton btnHulu, ImageButton btnInfo, ImageButton btnInstantReplay, ImageButton btnKeyboard, Button btnLeft, ImageButton btnMute, ImageButton btnNetflix, ImageButton btnOk, ImageButton btnPlay, ImageButton btnPower, Button btnRight, Button btnSearch, Button btnUp, ImageButton btnVideo, Button btnVolDown, Button btnVolUp, ImageButton btnYoutube, ConstraintLayout layoutArrows, ConstraintLayout layoutControls, RelativeLayout layoutSecondary, SegmentedButtonGroup segmentedMode, View viewSwipe) {
        // Zero local fields: the Boolean variables are plain fields, not observed objects, so
        // changes arrive only through the setters.
        super(bindingComponent, view, 0);
        this.btnAmazon = btnAmazon;
        this.btnBack = btnBack;
        this.btnDown = btnDown;
        this.btnForward = btnForward;
        this.btnHome = btnHome;
        this.btnHulu = btnHulu;
        this.btnInfo = btnInfo;
        this.btnInstantReplay = btnInstantReplay;
        this.btnKeyboard = btnKeyboard;
        this.btnLeft = btnLeft;
        this.btnMute = btnMute;
        this.btnNetflix = btnNetflix;
        this.btnOk = btnOk;
        this.btnPlay = btnPlay;
        this.btnPower = btnPower;
        this.btnRight = btnRight;
        this.btnSearch = btnSearch;
        this.btnUp = btnUp;
        this.btnVideo = btnVideo;
        this.btnVolDown = btnVolDown;
        this.btnVolUp = btnVolUp;
        this.btnYoutube = btnYoutube;
        this.layoutArrows = layoutArrows;
        this.layoutControls = layoutControls;
        this.layoutSecondary = layoutSecondary;
        this.segmentedMode = segmentedMode;
        this.viewSwipe = viewSwipe;
    }

    /**
     * The implementation stores the value and schedules a rebind of the two containers it drives.
     */
    public abstract void setControlsHidden(Boolean bool);

    /**
     * The implementation stores the value and schedules a rebind of layoutRoot's visibility.
     */
    public abstract void setControlsVisible(Boolean bool);
}
