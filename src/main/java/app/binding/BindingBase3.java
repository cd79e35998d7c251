/*
 * Base binding for a full remote-control screen. It holds the digit, arrow, colour, media,
 * channel, volume and app-launch keys, the layouts that group them, two segmented button groups
 * and the swipe and mouse touch views. It also keeps boxed Boolean, Integer and String values,
 * which subclasses receive through the abstract setters and apply to those views. Every view field
 * is final and set once in the constructor, so callers must pass the mapped views in exactly the
 * constructor's parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public abstract class BindingBase3 extends ViewDataBinding {
  /**
   * Digit keys btn0 to btn9, one field per digit, all plain Buttons.
   */
  public final Button btn0;

  public final Button btn1;

  public final Button btn2;

  public final Button btn3;

  public final Button btn4;

  public final Button btn5;

  public final Button btn6;

  public final Button btn7;

  public final Button btn8;

  public final Button btn9;

  /**
   * Declared as ImageButton, unlike the text keys. Forward, home, Netflix, pause, play, power,
   * record, rewind, stop and YouTube share this type.
   */
  public final ImageButton btnAmazon;

  public final Button btnApps;

  public final Button btnAudio;

  public final Button btnBack;

  public final Button btnBlue;

  public final Button btnCaption;

  public final Button btnChDown;

  public final Button btnChUp;

  public final Button btnDown;

  public final Button btnEnter;

  public final Button btnExit;

  public final Button btnExternalInput;

  public final Button btnFavorite;

  public final ImageButton btnForward;

  public final Button btnGreen;

  public final ImageButton btnHome;

  public final Button btnLeft;

  public final Button btnList;

  public final Button btnMute;

  public final ImageButton btnNetflix;

  public final ImageButton btnPause;

  public final ImageButton btnPlay;

  public final ImageButton btnPower;

  public final ImageButton btnRecord;

  public final Button btnRed;

  public final ImageButton btnRewind;

  public final Button btnRight;

  public final Button btnSearch;

  public final ImageButton btnStop;

  public final Button btnSubtitle;

  public final Button btnTools;

  public final Button btnTv;

  public final Button btnUp;

  public final Button btnVolDown;

  public final Button btnVolUp;

  public final Button btnYellow;

  public final ImageButton btnYoutube;

  /**
   * Arrows and controls are ConstraintLayouts, the nav buttons a LinearLayout, and the mouse
   * browser, nav, numbers and back containers RelativeLayouts. Any layout params set on their
   * children must match these types.
   */
  public final ConstraintLayout layoutArrows;

  public final ConstraintLayout layoutControls;

  public final LinearLayout layoutNavButtons;

  public final RelativeLayout layoutMouseBrowser;

  public final RelativeLayout layoutNav;

  public final RelativeLayout layoutNumbers;

  public final RelativeLayout layoutBack;

  /**
   * Segmented button groups from the addisonelliott segmentedbutton library, one for input and one
   * for mode.
   */
  public final SegmentedButtonGroup segmentedInput;

  public final SegmentedButtonGroup segmentedMode;

  /**
   * Typed as plain View, so only View methods apply to these three without a cast.
   */
  public final View viewMouseBrowser;

  public final View viewSwipe;

  public final View viewSwipeMouse;

  /**
   * The bound values below are boxed objects, so each stays null until set. Unboxing one directly
   * while it is null throws a NullPointerException.
   */
  public Boolean backVisible;

  public Integer volumeLevel;

  public Boolean navEnabled;

  public String captionText;

  public String titleText;

  public String subtitleText;

  public String footerText;

  public String menuLabel;

  public Boolean powerEnabled;

  public String statusText;

  public Boolean homeVisible;

  public String remoteDescription;

  public Boolean backEnabled;

  public Boolean muteEnabled;

  public Boolean swipeVisible;

  public String hintText;

  public Boolean mediaVisible;

  /**
   * Each argument is stored unchanged, and nothing here checks for null. A view missing from the
   * layout therefore surfaces only when it is first used.
   */
  public BindingBase3(Object _bindingComponent, View _root,
      Button btn0,
      Button btn1,
      Button btn2,
      Button btn3,
      Button btn4,
      Button btn5,
      Button btn6,
      Button btn7,
      Button btn8,
      Button btn9,
      ImageButton btnAmazon,
      Button btnApps,
      Button btnAudio,
      Button btnBack,
      Button btnBlue,
      Button btnCaption,
      Button btnChDown,
      Button btnChUp,
      Button btnDown,
      Button btnEnter,
      Button btnExit,
      Button btnExternalInput,
      Button btnFavorite,
      ImageButton btnForward,
      Button btnGreen,
      ImageButton btnHome,
      Button btnLeft,
      Button btnList,
      Button btnMute,
      ImageButton btnNetflix,
      ImageButton btnPause,
      ImageButton btnPlay,
      ImageButton btnPower,
      ImageButton btnRecord,
      Button btnRed,
      ImageButton btnRewind,
      Button btnRight,
      Button btnSearch,
      ImageButton btnStop,
      Button btnSubtitle,
      Button btnTools,
      Button btnTv,
      Button btnUp,
      Button btnVolDown,
      Button btnVolUp,
      Button btnYellow,
      ImageButton btnYoutube,
      ConstraintLayout layoutArrows,
      ConstraintLayout layoutControls,
      LinearLayout layoutNavButtons,
      RelativeLayout layoutMouseBrowser,
      RelativeLayout layoutNav,
      RelativeLayout layoutNumbers,
      RelativeLayout layoutBack,
      SegmentedButtonGroup segmentedInput,
      SegmentedButtonGroup segmentedMode,
      View viewMouseBrowser,
      View viewSwipe,
      View viewSwipeMouse) {
    // Zero local field slots: this base has no room to register LiveData or observable fields by
    // id.
    super(_bindingComponent, _root, 0);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAmazon = btnAmazon;
    this.btnApps = btnApps;
    this.btnAudio = btnAudio;
    this.btnBack = btnBack;
    this.btnBlue = btnBlue;
    this.btnCaption = btnCaption;
    this.btnChDown = btnChDown;
    this.btnChUp = btnChUp;
    this.btnDown = btnDown;
    this.btnEnter = btnEnter;
    this.btnExit = btnExit;
    this.btnExternalInput = btnExternalInput;
    this.btnFavorite = btnFavorite;
    this.btnForward = btnForward;
    this.btnGreen = btnGreen;
    this.btnHome = btnHome;
    this.btnLeft = btnLeft;
    this.btnList = btnList;
    this.btnMute = btnMute;
    this.btnNetflix = btnNetflix;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPower = btnPower;
    this.btnRecord = btnRecord;
    this.btnRed = btnRed;
    this.btnRewind = btnRewind;
    this.btnRight = btnRight;
    this.btnSearch = btnSearch;
    this.btnStop = btnStop;
    this.btnSubtitle = btnSubtitle;
    this.btnTools = btnTools;
    this.btnTv = btnTv;
    this.btnUp = btnUp;
    this.btnVolDown = btnVolDown;
    this.btnVolUp = btnVolUp;
    this.btnYellow = btnYellow;
    this.btnYoutube = btnYoutube;
    this.layoutArrows = layoutArrows;
    this.layoutControls = layoutControls;
    this.layoutNavButtons = layoutNavButtons;
    this.layoutMouseBrowser = layoutMouseBrowser;
    this.layoutNav = layoutNav;
    this.layoutNumbers = layoutNumbers;
    this.layoutBack = layoutBack;
    this.segmentedInput = segmentedInput;
    this.segmentedMode = segmentedMode;
    this.viewMouseBrowser = viewMouseBrowser;
    this.viewSwipe = viewSwipe;
    this.viewSwipeMouse = viewSwipeMouse;
  }

  /**
   * There are seventeen abstract setters for seventeen value fields, split the same way: eight
   * Boolean, one Integer and eight String. Apart from setMenuLabel, the setter names do not pair
   * with the field names, so which field each setter fills is decided by the implementing class.
   */
  public abstract void setSelectable(Boolean value);

  public abstract void setIconResource(Integer value);

  public abstract void setAvailable(Boolean value);

  public abstract void setRightLabel(String value);

  public abstract void setSourceLabel(String value);

  public abstract void setBottomLabel(String value);

  public abstract void setTopLabel(String value);

  public abstract void setMenuLabel(String value);

  public abstract void setHighlighted(Boolean value);

  public abstract void setLeftLabel(String value);

  public abstract void setVisible(Boolean value);

  public abstract void setLeftDescription(String value);

  public abstract void setEnabled(Boolean value);

  public abstract void setSelected(Boolean value);

  public abstract void setFocusable(Boolean value);

  public abstract void setCenterLabel(String value);

  public abstract void setHidden(Boolean value);
}
