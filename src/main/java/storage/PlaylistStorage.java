package storage;

import io.realm.Realm;

import solmenia.app.tvremote.models.IPTVPlaylist;

/**
 * Stores IPTV playlists in the default Realm, each insert in its own write transaction.
 */
public final class PlaylistStorage {

    public static void insert(IPTVPlaylist playlist) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.insert(playlist);
            realm.commitTransaction();
        }
    }
}
