/*
 * Registered on the videos pager. Each selected page calls onPageChanged on the fragment's
 * RemoteController; the position itself is not passed on.
 */
package callbacks;

import androidx.viewpager2.widget.ViewPager2;

import app.controllers.RemoteController;
import solmenia.app.tvremote.ui.fragments.gallery.VideosFragment;

/**
 * Tells the host of each page change in the VideosFragment pager.
 */
public final class PageChangeCallback2 extends ViewPager2.OnPageChangeCallback {
    public final VideosFragment fragment;

    public PageChangeCallback2(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        RemoteController controller = fragment.listener;
        // With no listener set on the fragment, the page change is dropped.
        if (controller != null) {
            controller.onPageChanged();
        }
    }
}
