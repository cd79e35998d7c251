/*
 * ViewPager2 callback that, after the base handling, tells the fragment's event listener whenever
 * a page is selected. The page index is not passed on, and nothing happens while the listener is
 * null.
 */
package songs;

import androidx.viewpager2.widget.ViewPager2;

import solmenia.app.tvremote.ui.fragments.audio.AudioViewPagerFragment;

import app.controllers.RemoteController;

final public class AudioPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final AudioViewPagerFragment fragment;
    public AudioPageChangeListener(AudioViewPagerFragment audioViewPagerFragment) {
        super();
        this.fragment = audioViewPagerFragment;
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        RemoteController controller = fragment.eventListener;
        if (null != controller) controller.onPageChanged();
    }
}
