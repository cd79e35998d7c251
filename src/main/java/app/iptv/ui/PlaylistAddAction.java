/*
 * Handles a playlist name and URL entered by the user. A valid URL becomes a playlist that is
 * added to the view model's items, inserted into the default Realm, announced to the playlist
 * adapter and logged to analytics. Then, if an ad manager exists, an interstitial is shown whose
 * callback opens the new playlist's channels. An invalid URL only shows a long toast.
 */
package app.iptv.ui;

import android.content.Context;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.models.IPTVPlaylist;
import solmenia.app.tvremote.ui.fragments.iptv.IPTVFragment;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.adapters.IptvPlaylistAdapter;

import app.tvremote.viewmodels.ItemListViewModel;

import io.realm.Realm;

public final class PlaylistAddAction extends Lambda implements Function2 {
    public final IPTVFragment fragment;
    public final Context context;

    public PlaylistAddAction(Context context, IPTVFragment fragment) {
        super(2);
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object playlistName, Object playlistUrl) {
        String name = (String)playlistName;
        String url = (String)playlistUrl;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        // isValidUrl checks only the form of the URL, not that a playlist can be fetched from it.
        if(URLUtil.isValidUrl(url)) {
            IPTVFragment fragment = this.fragment;
            ItemListViewModel itemListViewModel = fragment.getViewModel();
            // An empty name is stored as null on the playlist, while ChannelAdCallback later
            // substitutes the channels label for the empty original name.
            String playlistTitle = name.length() > 0 ? name : null;
            IPTVPlaylist playlist = new IPTVPlaylist(null, null, null, null, 15, null);
            playlist.setName(playlistTitle);
            playlist.setUrl(url);
            // The playlist is added to the in-memory list before it is stored, so it stays listed
            // even if the Realm write throws.
            itemListViewModel.items.add(playlist);
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                realm.insert(playlist);
                realm.commitTransaction();
            } catch (Throwable error) {
                // On failure the Realm is closed with the error attached and the error is
                // rethrown. On success it is closed once after the block.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(realm, error);
                }
            }

            CloseableKt.closeFinally(realm, null);
            IptvPlaylistAdapter adapter = this.fragment.iptvAdapter;
            if(adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iptvAdapter");
            }

            // The new row is taken to be the last index of adapter.items. With 3 items, the
            // adapter is told that position 2 was inserted.
            adapter.notifyItemInserted(adapter.items.size() - 1);
            String eventName = "zz_iptv_online_add_new".substring(0, Math.min(40, 22));
            Bundle bundle = new Bundle();
            FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            if(analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }

            analytics.logEvent(eventName, bundle);
            AdManager adManager = AdManager.instance;
            if(adManager != null) {
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The callback gets the original name, possibly empty, and the URL, and it
                // navigates to the channels once the ad closes or its fallback runs.
                adManager.showInterstitial(activity, true, new ChannelAdCallback(this.fragment, name, url));
            }
        } else {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, this.fragment.getString(solmenia.android.tv.remote.R.string.m3u_url_invalid), 1).show();
        }

        return Unit.INSTANCE;
    }
}
