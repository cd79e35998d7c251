/*
 * Syncs the view model's current index when the pager selects a different page. It then queues two
 * UI refreshes on the UI thread, the title first and the navigation buttons second. After that it
 * reschedules auto-advance and, when an ad manager instance exists, hands it the activity and a
 * callback through showEveryNth.
 */
package app.tvremote.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SlidePhotoActivity activity;
    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Reselecting the page that already matches currentIndex skips every step, so there is no
        // refresh, reschedule or ad call.
        if (this.activity.getViewModel().currentIndex != position) {
            this.activity.getViewModel().currentIndex = position;
            // The index is stored before the change hook runs, so the hook and the queued
            // runnables read the new position.
            this.activity.getViewModel().onCurrentIndexChanged();

            this.activity.runOnUiThread(
                    new UiUpdateRunnable(this.activity, 0)
            );

            this.activity.runOnUiThread(
                    new UiUpdateRunnable(this.activity, 1)
            );

            this.activity.getViewModel().scheduleAutoAdvance();

            AdManager adManager = AdManager.instance;
            if (adManager != null) {
                adManager.showEveryNth(
                        this.activity,
                        new PageChangeAdCallback(this.activity)
                );
            }
        }
    }

    public PageChangeListener(SlidePhotoActivity activity) {
        this.activity = activity;
    }
}
