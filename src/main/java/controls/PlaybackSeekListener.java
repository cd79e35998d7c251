/*
 * Works with MediaPlayerViewModel's polling so polled positions do not move the bar under the
 * user's finger. Touching the bar stops polling; releasing it records the bar's progress and seeks
 * there. Polling is not restarted in this listener.
 */
package controls;

import android.widget.SeekBar;

import app.tvremote.viewmodels.MediaPlayerViewModel;
import solmenia.app.tvremote.ui.fragments.castcontrol.CastControlFragment;

/**
 * Polling pauses while the user drags the position bar; letting go seeks there.
 */
public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CastControlFragment fragment;

    public PlaybackSeekListener(CastControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        fragment.getViewModel().stopPolling();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MediaPlayerViewModel viewModel = fragment.getViewModel();
        // The progress is stored as lastSeekPosition before the seek is made.
        viewModel.lastSeekPosition = seekBar.getProgress();
        viewModel.seekTo(viewModel.lastSeekPosition);
    }
}
