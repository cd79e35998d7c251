/*
 * Base binding for the fragment_cast_control layout. It holds that layout's three image buttons,
 * the thumbnail, the playback and volume seek bars, and the duration and position texts. It also
 * keeps the MediaPlayerViewModel, which a subclass applies to those views through setViewModel,
 * and inflate builds the binding from the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tvremote.viewmodels.MediaPlayerViewModel;
import solmenia.android.tv.remote.R;

public abstract class BaseMediaBinding extends ViewDataBinding {
  public final ImageButton button1;

  public final ImageButton button2;

  public final ImageButton button3;

  public final ImageView thumbnailView;

  public final SeekBar playbackSeekBar;

  public final SeekBar volumeSeekBar;

  public final TextView durationText;

  public final TextView positionText;

  public MediaPlayerViewModel viewModel;

  public BaseMediaBinding(Object _bindingComponent, View _root, ImageButton button1,
      ImageButton button2, ImageButton button3, ImageView thumbnailView, SeekBar playbackSeekBar,
      SeekBar volumeSeekBar, TextView durationText, TextView positionText) {
    // The 5 is the number of observable local field slots the data-binding base class reserves, so
    // registration ids run from 0 to 4.
    super(_bindingComponent, _root, 5);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.thumbnailView = thumbnailView;
    this.playbackSeekBar = playbackSeekBar;
    this.volumeSeekBar = volumeSeekBar;
    this.durationText = durationText;
    this.positionText = positionText;
  }

  public abstract void setViewModel(MediaPlayerViewModel viewModel);

  public static BaseMediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // No binding component is passed. The cast throws if the layout's generated binding class does
    // not extend this type.
    return (BaseMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cast_control, parent, attachToParent, null);
  }
}
