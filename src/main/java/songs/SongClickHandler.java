/*
 * Click callback for the songs list. It turns a tapped position into a castItems call on the
 * fragment's RemoteController, passing the adapter's current list.
 */
package songs;

import java.util.ArrayList;
import java.util.List;

import app.controllers.RemoteController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.fragments.audio.SongsFragment;

/**
 * A tap on a song casts the listed songs, starting at the tapped one.
 */
public final class SongClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SongsFragment fragment;

    public SongClickHandler(SongsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Integer position) {
        List songs = fragment.songAdapter != null ? fragment.songAdapter.getCurrentList() : null;
        RemoteController controller = fragment.eventListener;
        // Nothing happens when the adapter or controller is missing or the position falls outside
        // 0 to size-1. For example, with three songs, position 3 is ignored.
        if (songs != null && controller != null && position >= 0 && position < songs.size()) {
            controller.castItems(new ArrayList<MediaItem>(songs), position);
        }
        return Unit.INSTANCE;
    }
}
