package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * Base binding for the remote control layout. It holds the looked-up buttons and containers plus
 * two Boolean variables that drive visibility. No fields are observed, hence the 0 passed to the
 * superclass.
 */
public abstract class RemoteControlLayoutBinding extends ViewDataBinding {
    public final ImageButton btnAppletTv;
    public final ImageButton btnBack;
    public final Button btnDown;
    public final ImageButton btnFastForward;
    public final ImageButton btnHome;
    public final ImageButton btnInfo;
    public final ImageButton btnInput;
    public final ImageButton btnInstantReplay;
    public final ImageButton btnKeyboard;
    public final Button btnLeft;
    public final ImageButton btnMute;
    public final ImageButton btnNetflix;
    public final ImageButton btnPlay;
    public final ImageButton btnPower;
    public final ImageButton btnRewind;
    public final Button btnRight;
    public final Button btnSelect;
    public final Button btnUp;
    public final ImageButton btnVoice;
    public final Button btnVolumeDown;
    public final Button btnVolumeUp;
    public final ImageButton btnYoutube;

    /**
     * Both Booleans may be null, and a null is treated as false when bound.
     */
    public Boolean controlsHidden;

    public Boolean controlsVisible;
    public final ConstraintLayout layoutControls;
    public final RelativeLayout layoutSecondary;
    public final ConstraintLayout layoutTop;
    public final SegmentedButtonGroup segmentedType;
    public final View viewSwipe;

    /**
     * Arguments are matched by position to the implementation's bindings slots. Reordering these
     * parameters requires reordering the casts there too.
     */
    public RemoteControlLayoutBinding(Object bindingComponent, View view, ImageButton btnAppletTv, ImageButton btnBack, Button btnDown, ImageButton btnFastForward, ImageButton btnHome, ImageButton btnInfo, ImageButton btnInput, ImageButton btnInstantReplay, ImageButton btnKeyboard, Button btnLeft, ImageButton btnMute, ImageButton btnNetflix, ImageButton btnPlay, ImageButton btnPower, ImageButton btnRewind, Button btnRight, Button btnSelect, Button btnUp, ImageButton btnVoice, Button btnVolumeDown, Button btnVolumeUp, ImageButton btnYoutube, ConstraintLayout layoutTop, ConstraintLayout layoutControls, RelativeLayout layoutSecondary, SegmentedButtonGroup segmentedType, View viewSwipe) {
        super(bindingComponent, view, 0);
        this.btnAppletTv = btnAppletTv;
        this.btnBack = btnBack;
        this.btnDown = btnDown;
        this.btnFastForward = btnFastForward;
        this.btnHome = btnHome;
        this.btnInfo = btnInfo;
        this.btnInput = btnInput;
        this.btnInstantReplay = btnInstantReplay;
        this.btnKeyboard = btnKeyboard;
        this.btnLeft = btnLeft;
        this.btnMute = btnMute;
        this.btnNetflix = btnNetflix;
        this.btnPlay = btnPlay;
        this.btnPower = btnPower;
        this.btnRewind = btnRewind;
        this.btnRight = btnRight;
        this.btnSelect = btnSelect;
        this.btnUp = btnUp;
        this.btnVoice = btnVoice;
        this.btnVolumeDown = btnVolumeDown;
        this.btnVolumeUp = btnVolumeUp;
        this.btnYoutube = btnYoutube;
        this.layoutTop = layoutTop;
        this.layoutControls = layoutControls;
        this.layoutSecondary = layoutSecondary;
        this.segmentedType = segmentedType;
        this.viewSwipe = viewSwipe;
    }

    /**
     * Implementations must store the value, mark its dirty bit and request a rebind, or the views
     * keep the old state.
     */
    public abstract void setControlsHidden(Boolean bool);

    public abstract void setControlsVisible(Boolean bool);
}
