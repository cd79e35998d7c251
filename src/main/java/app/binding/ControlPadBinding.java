package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * Base for the remote control pad. It observes no fields, as the 0 passed to super shows, so
 * visibility changes only through the two Boolean setters.
 */
public abstract class ControlPadBinding extends ViewDataBinding {

    /**
     * These are boxed, so they stay null until a setter is called.
     */
    public Boolean directionalVisible;
    public Boolean segmentedVisible;
    public final ImageButton backButton;
    public final Button downButton;
    public final ImageButton forwardButton;
    public final ImageButton homeButton;
    public final Button leftButton;
    public final ImageButton menuButton;
    public final ImageButton playPauseButton;
    public final ImageButton rewindButton;
    public final Button rightButton;
    public final Button selectButton;
    public final Button upButton;
    public final ConstraintLayout dpadLayout;
    public final ConstraintLayout controlsLayout;
    public final RelativeLayout bottomLayout;
    public final SegmentedButtonGroup typeSegments;
    public final View swipeView;

    public abstract void setDirectionalVisible(Boolean visibility);
    public abstract void setSegmentedVisible(Boolean visibility);

    /**
     * Parameter order must match the implementation's constructor, which passes views by slot in
     * exactly this order. Many neighbours share a type, so a swap still compiles and binds the
     * wrong view.
     */
    public ControlPadBinding(Object bindingComponent, View root, ImageButton backButton, Button downButton, ImageButton forwardButton, ImageButton homeButton, Button leftButton, ImageButton menuButton, ImageButton playPauseButton, ImageButton rewindButton, Button rightButton, Button selectButton, Button upButton, ConstraintLayout dpadLayout, ConstraintLayout controlsLayout, RelativeLayout bottomLayout, SegmentedButtonGroup typeSegments, View swipeView) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.downButton = downButton;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.leftButton = leftButton;
        this.menuButton = menuButton;
        this.playPauseButton = playPauseButton;
        this.rewindButton = rewindButton;
        this.rightButton = rightButton;
        this.selectButton = selectButton;
        this.upButton = upButton;
        this.dpadLayout = dpadLayout;
        this.controlsLayout = controlsLayout;
        this.bottomLayout = bottomLayout;
        this.typeSegments = typeSegments;
        this.swipeView = swipeView;
    }
}
