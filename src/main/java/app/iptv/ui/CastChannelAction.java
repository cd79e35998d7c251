/*
 * Casts one IPTV channel, given its position in the playlist. It reads the current playlist from
 * the fragment's view model, wraps the chosen entry as a single video item, logs a cast analytics
 * event and hands the one-item list to the fragment's remote controller, starting at index 0.
 * Nothing happens while the playlist value is null. A missing controller skips only playback, not
 * the event.
 */
package app.iptv.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.M3UItem;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.fragments.iptv.IPTVChannelsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import app.tvremote.viewmodels.PlaylistViewModel;

import app.media.MediaType;

import app.controllers.RemoteController;

public final class CastChannelAction extends Lambda implements Function1 {
    public final IPTVChannelsFragment fragment;

    @Override
    public final Object invoke(Object index) {
        // The argument arrives boxed as a Number. A position outside the list makes value.get
        // throw IndexOutOfBoundsException.
        int itemIndex = ((Number)index).intValue();
        IPTVChannelsFragment fragment = this.fragment;
        PlaylistViewModel playlistViewModel = (PlaylistViewModel) fragment.viewModel.getValue();
        List<M3UItem> value = playlistViewModel.playlist.getValue();
        if(value != null) {
            M3UItem item = value.get(itemIndex);
            ArrayList<MediaItem> itemList = new ArrayList<>();
            String logoUrl;
            // A null logo URL is replaced by an empty string, so the media item always gets a
            // non-null logo.
            MediaItem mediaItem = new MediaItem(item.getTitle(), item.getUrl(), (logoUrl = item.getLogoUrl()) == null ? "" : logoUrl, MediaType.VIDEO);
            itemList.add(mediaItem);
            // Keeps at most 40 characters of the event name, which is the analytics name limit.
            // This name has 18, so it is kept whole.
            String eventName = "zz_cast_video_iptv".substring(0, Math.min(40, 18));
            Bundle bundle = new Bundle();
            FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            if(analytics == null) {
                // Throws when the application's analytics property was never assigned, so logEvent
                // below only runs with a non-null instance.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }

            analytics.logEvent(eventName, bundle);
            RemoteController remoteController = fragment.listener;
            if(remoteController != null) {
                remoteController.play(itemList, 0);
            }
        }

        return Unit.INSTANCE;
    }

    public CastChannelAction(IPTVChannelsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
