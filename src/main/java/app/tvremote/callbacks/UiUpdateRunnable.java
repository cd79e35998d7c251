/*
 * Runs one of three UI updates on the slideshow activity, picked by the mode given at
 * construction. Mode 0 sets the action bar title from the current media item's name. Mode 1
 * enables or disables the navigation buttons from the view model's position. Any other mode
 * empties the ad container. The other listeners post it through runOnUiThread, so it runs on the
 * UI thread.
 */
package app.tvremote.callbacks;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;

import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import kotlin.jvm.internal.Intrinsics;
import screens.BaseActivity;

public final class UiUpdateRunnable implements Runnable {
    public final int mode;
    public final SlidePhotoActivity activity;

    public UiUpdateRunnable(SlidePhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // mode 0: show the current item's name as title, 1: update navigation buttons, any other: clear the ad container
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                SlidePhotoActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // An index at or past the end of the list yields no item instead of an
                // out-of-bounds exception.
                MediaItem mediaItem =
                        (activity.getViewModel().currentIndex
                                < activity.getViewModel().mediaList.size())
                                ? activity.getViewModel().mediaList.get(activity.getViewModel().currentIndex)
                                : null;

                String mediaName = (mediaItem != null) ? mediaItem.getName() : null;
                // The name is HTML-escaped so that any markup in it shows as plain text inside the
                // white font tag.
                String label = "<font color='#FFFFFF'>" + (mediaName != null ? Html.escapeHtml(mediaName) : null) + "</font>";

                // The two-argument Html.fromHtml overload exists only from API 24, so older
                // devices use the single-argument form.
                Spanned htmlText = Build.VERSION.SDK_INT < 24
                        ? Html.fromHtml(label)
                        : Html.fromHtml(label, Html.FROM_HTML_MODE_LEGACY);

                androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
                // Without an action bar the title update is skipped.
                if (supportActionBar != null) {
                    supportActionBar.setTitle(htmlText);
                }
                return;
            }

            case 1: {
                SlidePhotoActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.binding.prevButton.setEnabled(activity.getViewModel().hasNextItem());
                activity.binding.nextButton.setEnabled(activity.getViewModel().currentIndex>0);
                return;
            }
            default: {
                BaseActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup viewGroup = activity.adContainer;
                // A null ad container is left alone.
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                return;
            }
        }
    }
}
