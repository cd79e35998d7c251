/*
 * Handles clicks on the slideshow controls, with the mode fixed at construction choosing
 * play/pause, next page or previous page. Play/pause flips isPlaying, sets the matching icon, and
 * either stops a running slideshow or marks it running and schedules an advance. Next and previous
 * move the pager by one page with smooth scrolling and do nothing at the list ends.
 */
package app.tvremote.callbacks;

import android.view.View;

import app.binding.PlayerControlsBinding;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import app.tvremote.viewmodels.SlidePhotoViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int mode;
    private final void togglePlayback(SlidePhotoActivity activity) {
        SlidePhotoViewModel viewModel = activity.getViewModel();
        // A missing value counts as not playing, so the first click starts playback.
        Boolean isCurrentlyPlaying = viewModel.isPlaying.getValue();

        if (isCurrentlyPlaying == null) {
            isCurrentlyPlaying = Boolean.FALSE;
        }

        boolean newPlayingState = !isCurrentlyPlaying;

        int iconRes = newPlayingState ? R.mipmap.ic_pause_small : R.mipmap.ic_play_small;
        viewModel.playIconRes.setValue(iconRes);
        viewModel.isPlaying.setValue(newPlayingState);

        if (isCurrentlyPlaying) {
            Boolean running = viewModel.slideshowRunning.getValue();
            // slideshowRunning must already hold a value here; null throws.
            Intrinsics.checkNotNull(running);

            // Teardown runs only while slideshowRunning is true, so stopping twice does not cancel
            // and reset again.
            if (running) {
                viewModel.slideshowRunning.setValue(Boolean.FALSE);
                // Drops every pending handler callback and cancels the timer before progress goes
                // back to 0.
                viewModel.handler.removeCallbacksAndMessages(null);
                viewModel.timer.cancel();
                viewModel.progress.setValue(0L);
            }
        } else {
            // Starting playback re-enables slideshowRunning and schedules the next auto-advance.
            viewModel.slideshowRunning.setValue(Boolean.TRUE);
            viewModel.scheduleAutoAdvance();
        }
    }

    private final void showNext(SlidePhotoActivity activity) {
        // On the last item the click is ignored; unlike the auto-advance observer, there is no
        // wrap to the first page.
        if (activity.getViewModel().hasNextItem()) {
            PlayerControlsBinding binding = activity.binding;
            // A null binding throws an uninitialized-property exception, so the throw null after
            // it is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.pager.setCurrentItem(activity.getViewModel().currentIndex + 1, true);
        }
    }

    private final void showPrevious(SlidePhotoActivity activity) {
        // Index 0 has no previous page, so the click is ignored there.
        boolean hasPrevious = activity.getViewModel().currentIndex > 0;
        if (hasPrevious) {
            PlayerControlsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.pager.setCurrentItem(activity.getViewModel().currentIndex - 1, true);
        }
    }

    // mode 0: play/pause, 1: next photo, any other: previous photo
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                togglePlayback(this.activity);
                break;
            case 1:
                showNext(this.activity);
                break;
            default:
                showPrevious(this.activity);
                break;
        }
    }

    public final SlidePhotoActivity activity;
    public PlaybackClickListener(SlidePhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
