/*
 * Opens the channel list of the playlist at the clicked position, read from the fragment's view
 * model items. When the playlist has no name, the localized channels label is used instead.
 */
package app.iptv.ui;

import solmenia.app.tvremote.models.IPTVPlaylist;
import solmenia.app.tvremote.ui.fragments.iptv.IPTVFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaylistClickHandler extends Lambda implements Function1 {
    public final IPTVFragment fragment;

    public PlaylistClickHandler(IPTVFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number)index).intValue();
        IPTVFragment fragment = this.fragment;
        // The position must lie within the view model's items, and the item there is cast to
        // IPTVPlaylist.
        IPTVPlaylist playlist = (IPTVPlaylist) fragment.getViewModel().items.get(position);
        String name = playlist.getName();
        if(name == null) {
            name = fragment.getString(solmenia.android.tv.remote.R.string.channels);
        }

        fragment.navigateToChannels(name, playlist.getUrl());
        return Unit.INSTANCE;
    }
}
