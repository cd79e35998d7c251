/*
 * One listener per button, with action fixed at construction. Each click reads the current media
 * control from CastManager and the last polled position from the fragment's view model. Skips go
 * through the view model's seekTo, while play and pause go straight to the media control.
 */
package controls;

import android.view.View;

import com.connectsdk.service.capability.MediaControl;

import app.cast.CastManager;
import app.tvremote.viewmodels.MediaPlayerViewModel;
import solmenia.app.tvremote.ui.fragments.castcontrol.CastControlFragment;

/**
 * The cast control buttons: action 0 skips forward, 1 toggles play and pause, 2 skips back.
 */
public final class CastControlClickListener implements View.OnClickListener {
    /**
     * Ten seconds in milliseconds, the unit of position and duration here.
     */
    public static final long SKIP_MS = 10000L;

    public final CastControlFragment fragment;
    public final int action;

    public CastControlClickListener(CastControlFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MediaControl mediaControl = CastManager.mediaControl;
        // With no media control connected, every button does nothing.
        if (mediaControl == null) {
            return;
        }
        MediaPlayerViewModel viewModel = fragment.getViewModel();
        Long position = viewModel.position.getValue();
        // An unknown position counts as 0, so a back skip then seeks to 0 and a forward skip to
        // 10000.
        long current = position != null ? position : 0L;
        switch (action) {
            case 0: {
                Long duration = viewModel.duration.getValue();
                long target = current + SKIP_MS;
                // Clamped only when a positive duration is known: at 175000 of 180000 the target
                // 185000 becomes 180000; with no duration the target stays unclamped.
                if (duration != null && duration > 0 && target > duration) {
                    target = duration;
                }
                viewModel.seekTo(target);
                return;
            }
            case 1: {
                // Any state other than Playing, null included, sends play.
                if (viewModel.playState.getValue() == MediaControl.PlayStateStatus.Playing) {
                    mediaControl.pause(null);
                } else {
                    mediaControl.play(null);
                }
                return;
            }
            // Any action other than 0 or 1 skips back, floored at 0: from 4000 it seeks to 0.
            default:
                viewModel.seekTo(Math.max(0L, current - SKIP_MS));
        }
    }
}
