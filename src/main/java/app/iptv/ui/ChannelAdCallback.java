/*
 * Opens the channel list for one playlist after an interstitial ad, whether the ad was closed or
 * the in-app-purchase fallback ran, and both paths run the same guarded navigation. The name and
 * URL captured at construction go to the fragment unchanged, except that an empty name is replaced
 * by the localized channels label.
 */
package app.iptv.ui;

import android.app.Activity;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.ui.fragments.iptv.IPTVFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelAdCallback implements AdManager.AdCloseListener {
    public final IPTVFragment fragment;
    public final String name;
    public final String url;

    public ChannelAdCallback(IPTVFragment fragment, String name, String url) {
        this.fragment = fragment;
        this.name = name;
        this.url = url;
    }

    @Override
    public final void showIapFallback() {
        if(this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            // Navigation is skipped when the activity is finishing or the fragment has no context,
            // so nothing is attempted from a finishing or detached fragment.
            if(!activity.isFinishing() && this.fragment.getContext() != null) {
                IPTVFragment fragment = this.fragment;
                String channelName = this.name;
                if(channelName.length() == 0) {
                    channelName = fragment.getString(R.string.channels);
                }

                fragment.navigateToChannels(channelName, this.url);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        if(this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            // Uses the same guard and fallback name as showIapFallback. For example, the name ""
            // navigates with the channels string and the stored URL.
            if(!activity.isFinishing() && this.fragment.getContext() != null) {
                IPTVFragment fragment = this.fragment;
                String channelName = this.name;
                if(channelName.length() == 0) {
                    channelName = fragment.getString(R.string.channels);
                }

                fragment.navigateToChannels(channelName, this.url);
            }
        }
    }
}
