/*
 * Adds an observable M3U playlist to the player state; it holds null until a list is set.
 */
package app.tvremote.viewmodels;

import solmenia.app.tvremote.models.M3UItem;

import java.util.List;

public final class PlaylistViewModel extends PlayerStateViewModel {
    public androidx.lifecycle.MutableLiveData<List<M3UItem>> playlist = new androidx.lifecycle.MutableLiveData<>();
}
