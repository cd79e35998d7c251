/*
 * Binds the remote-control screen. The public constructor maps 69 views, hands most of them to the
 * base class and keeps the root and two constraint layouts as its own fields. Seventeen setters
 * each store a nullable value, set one dirty bit from 0x1 to 0x10000, and call M and a0. V sets
 * 0x20000. Q copies and clears the mask under the lock, then writes text, an image resource or
 * visibility for each view whose own bit, or the full-rebind bit, is set. Y always returns false,
 * so no observed field ever marks anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;
import solmenia.android.tv.remote.R;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

public final class RemoteControlBinding extends BindingBase3 {
  /**
   * Holds 47 entries mapping layout ids to slots 22 through 68 of the mapped array; slots 0 to 21
   * have no entry here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout upperLayout;

  @NonNull
  public final ConstraintLayout lowerLayout;

  static {
    sViewsWithIds.put(R.id.layout_top, 22);
    sViewsWithIds.put(R.id.segmented_type, 23);
    sViewsWithIds.put(R.id.btn_home, 24);
    sViewsWithIds.put(R.id.btn_power, 25);
    sViewsWithIds.put(R.id.layout_controls, 26);
    sViewsWithIds.put(R.id.layout_nav, 27);
    sViewsWithIds.put(R.id.view_swipe, 28);
    sViewsWithIds.put(R.id.layout_mouse_browser, 29);
    sViewsWithIds.put(R.id.view_mouse_browser, 30);
    sViewsWithIds.put(R.id.layout_buttons_swipe, 31);
    sViewsWithIds.put(R.id.btn_exit_touchpad, 32);
    sViewsWithIds.put(R.id.view_swipe_mouse, 33);
    sViewsWithIds.put(R.id.layout_buttons_swipe_mouse, 34);
    sViewsWithIds.put(R.id.btn_back_mouse, 35);
    sViewsWithIds.put(R.id.btn_exit_mouse, 36);
    sViewsWithIds.put(R.id.btn_1, 37);
    sViewsWithIds.put(R.id.btn_2, 38);
    sViewsWithIds.put(R.id.btn_3, 39);
    sViewsWithIds.put(R.id.btn_4, 40);
    sViewsWithIds.put(R.id.btn_5, 41);
    sViewsWithIds.put(R.id.btn_6, 42);
    sViewsWithIds.put(R.id.btn_7, 43);
    sViewsWithIds.put(R.id.btn_8, 44);
    sViewsWithIds.put(R.id.btn_9, 45);
    sViewsWithIds.put(R.id.btn_0, 46);
    sViewsWithIds.put(R.id.btn_up, 47);
    sViewsWithIds.put(R.id.btn_down, 48);
    sViewsWithIds.put(R.id.btn_left, 49);
    sViewsWithIds.put(R.id.btn_right, 50);
    sViewsWithIds.put(R.id.btn_enter, 51);
    sViewsWithIds.put(R.id.layout_bottom, 52);
    sViewsWithIds.put(R.id.layout_media_left, 53);
    sViewsWithIds.put(R.id.btn_play, 54);
    sViewsWithIds.put(R.id.btn_pause, 55);
    sViewsWithIds.put(R.id.btn_stop, 56);
    sViewsWithIds.put(R.id.layout_media_right, 57);
    sViewsWithIds.put(R.id.btn_fwd, 58);
    sViewsWithIds.put(R.id.btn_rewind, 59);
    sViewsWithIds.put(R.id.btn_record, 60);
    sViewsWithIds.put(R.id.btn_vol_up, 61);
    sViewsWithIds.put(R.id.btn_vol_down, 62);
    sViewsWithIds.put(R.id.btn_mute, 63);
    sViewsWithIds.put(R.id.btn_ch_up, 64);
    sViewsWithIds.put(R.id.btn_ch_down, 65);
    sViewsWithIds.put(R.id.layout_apps, 66);
    sViewsWithIds.put(R.id.btn_netflix, 67);
    sViewsWithIds.put(R.id.btn_youtube, 68);
  }

  public RemoteControlBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
    // 69 is the array size, one more than the highest slot (68) used by the map and the
    // constructor.
    this(bindingComponent, root, ViewDataBinding.X(bindingComponent, root, 69, null, sViewsWithIds));
  }

  private RemoteControlBinding(DataBindingComponent bindingComponent, View root, Object[] mapped) {
    // The base constructor takes its views in a fixed order unrelated to slot numbers, for example
    // slot 46 first and slot 37 second. Moving a view to another slot means editing its exact
    // position in this argument list.
    super(bindingComponent, root, (Button) mapped[46], (Button) mapped[37], (Button) mapped[38],
        (Button) mapped[39], (Button) mapped[40], (Button) mapped[41], (Button) mapped[42],
        (Button) mapped[43], (Button) mapped[44], (Button) mapped[45],
        (ImageButton) mapped[21], (Button) mapped[14], (Button) mapped[35], (Button) mapped[7],
        (Button) mapped[4], (Button) mapped[20], (Button) mapped[65], (Button) mapped[64],
        (Button) mapped[48], (Button) mapped[51], (Button) mapped[16], (Button) mapped[36],
        (Button) mapped[32], (ImageButton) mapped[58], (Button) mapped[2], (ImageButton) mapped[24],
        (Button) mapped[49], (Button) mapped[10], (Button) mapped[63], (ImageButton) mapped[67],
        (ImageButton) mapped[55], (ImageButton) mapped[54], (ImageButton) mapped[25],
        (ImageButton) mapped[60], (Button) mapped[1], (ImageButton) mapped[59], (Button) mapped[50],
        (Button) mapped[11], (ImageButton) mapped[56], (Button) mapped[13], (Button) mapped[19],
        (Button) mapped[15], (Button) mapped[47], (Button) mapped[62], (Button) mapped[61],
        (Button) mapped[3], (ImageButton) mapped[68],
        (ConstraintLayout) mapped[12], (ConstraintLayout) mapped[26], (LinearLayout) mapped[9],
        (RelativeLayout) mapped[29], (RelativeLayout) mapped[27],
        (RelativeLayout) mapped[8], (RelativeLayout) mapped[5],
        (SegmentedButtonGroup) mapped[6], (SegmentedButtonGroup) mapped[23],
        (View) mapped[30], (View) mapped[28], (View) mapped[33]);

    // Mapped views that no field keeps; only their types are checked.
    LinearLayout layoutApps = (LinearLayout) mapped[66];
    RelativeLayout layoutBottom = (RelativeLayout) mapped[52];
    LinearLayout layoutButtonsSwipe = (LinearLayout) mapped[31];
    LinearLayout layoutButtonsSwipeMouse = (LinearLayout) mapped[34];
    RelativeLayout layoutMediaLeft = (RelativeLayout) mapped[53];
    RelativeLayout layoutMediaRight = (RelativeLayout) mapped[57];
    LinearLayout layoutTop = (LinearLayout) mapped[22];

    btnAmazon.setTag(null);
    btnApps.setTag(null);
    btnBack.setTag(null);
    btnBlue.setTag(null);
    btnCaption.setTag(null);
    btnExit.setTag(null);
    btnGreen.setTag(null);
    btnList.setTag(null);
    btnRed.setTag(null);
    btnSearch.setTag(null);
    btnSubtitle.setTag(null);
    btnTools.setTag(null);
    btnTv.setTag(null);
    btnYellow.setTag(null);
    layoutArrows.setTag(null);
    layoutNavButtons.setTag(null);
    layoutNumbers.setTag(null);
    layoutBack.setTag(null);
    // The three fields declared by this class are assigned here: slot 0 is the root, and slots 17
    // and 18 are the upper and lower layouts.
    rootLayout = (RelativeLayout) mapped[0];
    rootLayout.setTag(null);
    upperLayout = (ConstraintLayout) mapped[17];
    upperLayout.setTag(null);
    lowerLayout = (ConstraintLayout) mapped[18];
    lowerLayout.setTag(null);
    segmentedInput.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // V sets 0x20000, which every mask in Q includes, so the first Q writes every bound view once.
    V();
  }

  @Override
  public final void Q() {
    long dirty;
    // Copy and clear happen under one lock, so a setter's bit that arrives afterwards waits for
    // the next pass.
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }

    // Local variables
    Boolean backVisible = this.backVisible;
    Integer volumeLevel = this.volumeLevel;
    Boolean navEnabled = this.navEnabled;
    String captionText = this.captionText;
    String titleText = this.titleText;
    String subtitleText = this.subtitleText;
    String footerText = this.footerText;
    String menuLabel = this.menuLabel;
    Boolean powerEnabled = this.powerEnabled;
    String hintText = this.hintText;
    Boolean homeVisible = this.homeVisible;
    String statusText = this.statusText;
    Boolean mediaVisible = this.mediaVisible;
    Boolean swipeVisible = this.swipeVisible;
    String remoteDescription = this.remoteDescription;
    Boolean backEnabled = this.backEnabled;
    Boolean muteEnabled = this.muteEnabled;

    // Each mask is one field's own bit ORed with 0x20000. For example, setHighlighted sets 0x100,
    // dirty & 0x20100 is nonzero, and only the seven views under powerDirty are updated while
    // every text stays as it is.
    long backVisibleDirty = dirty & 0x20001L;
    // Values are converted only when their mask is hit; otherwise the local stays false or 0 and
    // is not read below.
    boolean invBack = backVisibleDirty != 0 ? ViewDataBinding.c0(!ViewDataBinding.c0(backVisible)) : false;
    long volumeDirty = dirty & 0x20002L;
    // volumeLevel goes through b0 to an int that becomes btnAmazon's image resource.
    int volume = volumeDirty != 0 ? ViewDataBinding.b0(volumeLevel) : 0;
    long navDirty = dirty & 0x20004L;
    boolean invNav = navDirty != 0 ? ViewDataBinding.c0(!ViewDataBinding.c0(navEnabled)) : false;
    long captionDirty = dirty & 0x20008L;
    long titleDirty = dirty & 0x20010L;
    long subtitleDirty = dirty & 0x20020L;
    long footerDirty = dirty & 0x20040L;
    long menuDirty = dirty & 0x20080L;
    long powerDirty = dirty & 0x20100L;
    boolean invPower;
    if (powerDirty != 0) {
      invPower = ViewDataBinding.c0(!ViewDataBinding.c0(powerEnabled));
    } else {
      invPower = false;
    }
    long hintDirty = dirty & 0x20200L;
    long homeDirty = dirty & 0x20400L;
    boolean invHome = homeDirty != 0 ? ViewDataBinding.c0(!ViewDataBinding.c0(homeVisible)) : false;
    long statusDirty = dirty & 0x20800L;
    long mediaDirty = dirty & 0x21000L;
    boolean invMedia = mediaDirty != 0 ? ViewDataBinding.c0(!ViewDataBinding.c0(mediaVisible)) : false;
    long swipeDirty = dirty & 0x22000L;
    // swipeVisible is the only Boolean used without negation; it drives setVisibility on btnList
    // directly rather than setHidden.
    boolean swipeShown = swipeDirty != 0 ? ViewDataBinding.c0(swipeVisible) : false;
    long descriptionDirty = dirty & 0x24000L;
    long backEnabledDirty = dirty & 0x28000L;
    boolean invBackEnabled;
    if (backEnabledDirty != 0) {
      invBackEnabled = ViewDataBinding.c0(!ViewDataBinding.c0(backEnabled));
    } else {
      invBackEnabled = false;
    }
    long muteDirty = dirty & 0x30000L;
    boolean invMute = muteDirty != 0 ? ViewDataBinding.c0(!ViewDataBinding.c0(muteEnabled)) : false;

    // One view can take its text and its visibility from different setters: btnApps gets its text
    // from setBottomLabel (0x20) and its visibility from setHighlighted (0x100).
    if (volumeDirty != 0) ViewBindings.setImageResourceId(btnAmazon, volume);
    if (subtitleDirty != 0) TextViewBindingAdapter.setText(btnApps, subtitleText);
    // A single flag built from powerEnabled drives seven views, including the upper and lower
    // layouts that this class keeps as fields.
    if (powerDirty != 0) {
      ViewBindings.setHidden(btnApps, invPower);
      ViewBindings.setHidden(btnExit, invPower);
      ViewBindings.setHidden(btnSubtitle, invPower);
      ViewBindings.setHidden(btnTv, invPower);
      ViewBindings.setHidden(layoutArrows, invPower);
      ViewBindings.setHidden(upperLayout, invPower);
      ViewBindings.setHidden(lowerLayout, invPower);
    }
    if (statusDirty != 0) TextViewBindingAdapter.setText(btnBack, statusText);
    // backEnabled drives the four buttons btnBlue, btnGreen, btnRed and btnYellow together.
    if (backEnabledDirty != 0) {
      ViewBindings.setHidden(btnBlue, invBackEnabled);
      ViewBindings.setHidden(btnGreen, invBackEnabled);
      ViewBindings.setHidden(btnRed, invBackEnabled);
      ViewBindings.setHidden(btnYellow, invBackEnabled);
    }
    if (menuDirty != 0) TextViewBindingAdapter.setText(btnCaption, menuLabel);
    if (hintDirty != 0) TextViewBindingAdapter.setText(btnList, hintText);
    // btnList takes its text from hintText but its visibility from swipeVisible. 0 and 4 are
    // View.VISIBLE and View.INVISIBLE, so the hidden button still keeps its space in the layout.
    if (swipeDirty != 0) {
      View view = btnList;
      view.setVisibility(swipeShown ? 0 : 4);
    }
    if (descriptionDirty != 0) TextViewBindingAdapter.setText(btnSearch, remoteDescription);
    if (captionDirty != 0) TextViewBindingAdapter.setText(btnSubtitle, captionText);
    if (footerDirty != 0) TextViewBindingAdapter.setText(btnTools, footerText);
    if (titleDirty != 0) TextViewBindingAdapter.setText(btnTv, titleText);
    if (navDirty != 0) ViewBindings.setHidden(layoutNavButtons, invNav);
    if (mediaDirty != 0) ViewBindings.setHidden(layoutNumbers, invMedia);
    if (backVisibleDirty != 0) ViewBindings.setHidden(layoutBack, invBack);
    // homeVisible, set by setVisible (0x400), is the only value bound to rootLayout.
    if (homeDirty != 0) ViewBindings.setHidden(rootLayout, invHome);
    if (muteDirty != 0) ViewBindings.setHidden(segmentedInput, invMute);
  }

  @Override
  public final boolean Y(int index, int property, Object value) {
    return false;
  }

  @Override
  public final boolean T() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void V() {
    synchronized (this) {
      // Assigning rather than ORing drops pending single bits, since 0x20000 is already in every
      // mask Q tests.
      dirtyFlags = 0x20000L;
    }
    a0();
  }

  @Override
  public final void setHidden(@Nullable Boolean value) {
    // Bit 0x1 redraws only layoutBack, whose hidden flag is built from the negated backVisible.
    this.backVisible = value;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    M(9);
    a0();
  }

  @Override
  public final void setIconResource(@Nullable Integer value) {
    // Bit 0x2: volumeLevel becomes btnAmazon's image resource.
    this.volumeLevel = value;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    M(14);
    a0();
  }

  @Override
  public final void setSelectable(@Nullable Boolean navEnabled) {
    // Bit 0x4 reapplies layoutNavButtons' visibility from the negated navEnabled.
    this.navEnabled = navEnabled;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    M(4);
    a0();
  }

  @Override
  public final void setRightLabel(@Nullable String value) {
    // Bit 0x8: captionText becomes the text of btnSubtitle.
    this.captionText = value;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    M(20);
    a0();
  }

  @Override
  public final void setSourceLabel(@Nullable String value) {
    // Bit 0x10: titleText becomes the text of btnTv.
    this.titleText = value;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    M(22);
    a0();
  }

  @Override
  public final void setBottomLabel(@Nullable String value) {
    // Bit 0x20: subtitleText becomes the text of btnApps.
    this.subtitleText = value;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    M(15);
    a0();
  }

  @Override
  public final void setTopLabel(@Nullable String value) {
    // Bit 0x40: footerText becomes the text of btnTools.
    this.footerText = value;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    M(21);
    a0();
  }

  @Override
  public final void setMenuLabel(@Nullable String menuLabel) {
    // Bit 0x80: menuLabel becomes the text of btnCaption.
    this.menuLabel = menuLabel;
    synchronized (this) {
      dirtyFlags |= 0x80L;
    }
    M(17);
    a0();
  }

  @Override
  public final void setHighlighted(@Nullable Boolean powerEnabled) {
    // Bit 0x100 reapplies the visibility of btnApps, btnExit, btnSubtitle, btnTv, layoutArrows,
    // upperLayout and lowerLayout.
    this.powerEnabled = powerEnabled;
    synchronized (this) {
      dirtyFlags |= 0x100L;
    }
    M(2);
    a0();
  }

  @Override
  public final void setLeftLabel(@Nullable String statusText) {
    // Bit 0x800, not 0x200, which belongs to setCenterLabel: statusText becomes the text of
    // btnBack.
    this.statusText = statusText;
    synchronized (this) {
      dirtyFlags |= 0x800L;
    }
    M(16);
    a0();
  }

  @Override
  public final void setVisible(@Nullable Boolean homeVisible) {
    // Bit 0x400: homeVisible sets rootLayout's visibility.
    this.homeVisible = homeVisible;
    synchronized (this) {
      dirtyFlags |= 0x400L;
    }
    M(13);
    a0();
  }

  @Override
  public final void setLeftDescription(@Nullable String description) {
    // Bit 0x4000: remoteDescription becomes the text of btnSearch.
    this.remoteDescription = description;
    synchronized (this) {
      dirtyFlags |= 0x4000L;
    }
    M(19);
    a0();
  }

  @Override
  public final void setEnabled(@Nullable Boolean backEnabled) {
    // Bit 0x8000 reapplies the visibility of btnBlue, btnGreen, btnRed and btnYellow.
    this.backEnabled = backEnabled;
    synchronized (this) {
      dirtyFlags |= 0x8000L;
    }
    M(3);
    a0();
  }

  @Override
  public final void setSelected(@Nullable Boolean muteEnabled) {
    // Bit 0x10000 is the highest field bit; its mask in Q, 0x30000, is this bit plus 0x20000, and
    // it sets segmentedInput's visibility.
    this.muteEnabled = muteEnabled;
    synchronized (this) {
      dirtyFlags |= 0x10000L;
    }
    M(6);
    a0();
  }

  @Override
  public final void setFocusable(@Nullable Boolean swipeVisible) {
    // Bit 0x2000 changes only btnList's visibility, never its text.
    this.swipeVisible = swipeVisible;
    synchronized (this) {
      dirtyFlags |= 0x2000L;
    }
    M(5);
    a0();
  }

  @Override
  public final void setCenterLabel(@Nullable String hintText) {
    // Bit 0x200 changes only btnList's text; a null hintText is passed to setText as is.
    this.hintText = hintText;
    synchronized (this) {
      dirtyFlags |= 0x200L;
    }
    M(18);
    a0();
  }

  @Override
  public final void setAvailable(@Nullable Boolean mediaVisible) {
    // Bit 0x1000: mediaVisible sets layoutNumbers' visibility through its negated value.
    this.mediaVisible = mediaVisible;
    synchronized (this) {
      dirtyFlags |= 0x1000L;
    }
    M(8);
    a0();
  }
}
