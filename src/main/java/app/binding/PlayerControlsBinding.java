/*
 * Abstract binding for a photo slide player: previous, play and next buttons in a controls row, a
 * seek bar, a thumbnail image and a ViewPager2, with a slide photo view model applied through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.tvremote.viewmodels.SlidePhotoViewModel;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  public final ImageButton prevButton;

  public final ImageButton playButton;

  public final ImageButton nextButton;

  public final LinearLayout controlsLayout;

  public final SeekBar seekBar;

  public final ImageView thumbnailView;

  public final ViewPager2 pager;

  public SlidePhotoViewModel viewModel;

  public PlayerControlsBinding(Object _bindingComponent, View _root,
      ImageButton prevButton, ImageButton playButton, ImageButton nextButton,
      LinearLayout controlsLayout, SeekBar seekBar, ImageView thumbnailView, ViewPager2 pager) {
    // Reserves 3 local observer slots that an implementation can use to watch view model data;
    // each view arrives already found by the caller and is kept in a final field.
    super(_bindingComponent, _root, 3);
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.controlsLayout = controlsLayout;
    this.seekBar = seekBar;
    this.thumbnailView = thumbnailView;
    this.pager = pager;
  }

  public abstract void setViewModel(SlidePhotoViewModel viewModel);
}
