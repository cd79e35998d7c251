package app.tvremote.callbacks;

import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;

/**
 * The interstitial shown between slides. The slideshow goes on by itself, so its end needs nothing
 * more.
 */
public final class PageChangeAdCallback implements AdManager.AdCloseListener {
    public final SlidePhotoActivity activity;

    public PageChangeAdCallback(SlidePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showIapFallback() {
    }

    @Override
    public void onAdClosed() {
    }
}
