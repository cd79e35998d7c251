/*
 * Supplies the pages of a ViewPager2 hosted in a fragment. It builds a new fragment for a position
 * whenever the pager asks, and FragmentStateAdapter saves and restores the state of those pages.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import solmenia.app.tvremote.ui.fragments.audio.SongsFragment;

import fragments.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import songs.SongAlbumsFragment;
import songs.SongArtistsFragment;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    public MediaPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public final BaseFragment createFragment(int i) {
        // Page 0 is songs and page 1 is albums. Every other position, in practice 2, is artists.
        if (i == 0) {
            return new SongsFragment();
        }
        if (i != 1) {
            return new SongArtistsFragment();
        }
        return new SongAlbumsFragment();
    }

    @Override
    public final int getItemCount() {
        // Fixes the page count at three to match the branches in createFragment. Any position
        // beyond those handled explicitly falls through to the artists page.
        return 3;
    }
}
