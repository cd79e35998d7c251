/*
 * Supplies the two pages of a ViewPager2. Page 0 is an AllMediaFragment and every other position a
 * MediaDevicesFragment, and both receive the same is_photo flag as an argument.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import fragments.BaseFragment;
import mediadevices.MediaDevicesFragment;

import solmenia.app.tvremote.ui.fragments.gallery.AllMediaFragment;

public final class MediaPagerAdapter2 extends FragmentStateAdapter {
    public final boolean isPhoto;

    public MediaPagerAdapter2(Fragment fragment, boolean isPhoto) {
        super(fragment);
        this.isPhoto = isPhoto;
    }

    @Override
    public BaseFragment createFragment(int position) {
        // Because getItemCount returns 2, only positions 0 and 1 reach this method, so this branch
        // serves page 1.
        if (position != 0) {
            boolean devicesPhoto = this.isPhoto;
            MediaDevicesFragment mediaDevicesFragment = new MediaDevicesFragment();
            Bundle devicesBundle = new Bundle();
            // Passing the flag through setArguments keeps it in the Bundle the fragment gets back
            // after it is recreated.
            devicesBundle.putBoolean("is_photo", devicesPhoto);
            mediaDevicesFragment.setArguments(devicesBundle);
            return mediaDevicesFragment;
        }
        boolean photo = this.isPhoto;
        AllMediaFragment allMediaFragment = new AllMediaFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_photo", photo);
        allMediaFragment.setArguments(bundle);
        return allMediaFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
