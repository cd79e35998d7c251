/*
 * Applies one page of search results to a YouTubeSearchViewModel on the main thread, where it is
 * posted. It either appends the page to the results already shown or replaces them, then clears
 * the loading flag.
 */
package app.tvremote.viewmodels;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class VideoListUpdater implements Runnable {
    public final boolean append;
    public final YouTubeSearchViewModel owner;
    public final List videos;

    public VideoListUpdater(boolean append, YouTubeSearchViewModel owner, List videos) {
        this.append = append;
        this.owner = owner;
        this.videos = videos;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean append = this.append;
        YouTubeSearchViewModel owner = this.owner;
        List videos = this.videos;
        if (append) {
            // Adds the next page to the results already shown.
            Object current = owner.searchResults.getValue();
            // Copies into a new list so observers receive a fresh value. current is expected to be
            // non-null here, which holds once a non-append search has set a list.
            List merged = CollectionsKt.toMutableList((Collection) current);
            CollectionsKt.addAll(merged, videos);
            owner.searchResults.setValue(merged);
        } else {
            owner.searchResults.setValue(videos);
            // noResults is only updated on a replace, so an empty extra page leaves it unchanged.
            owner.noResults.setValue(Boolean.valueOf(videos.isEmpty()));
        }
        owner.isLoading.setValue(Boolean.FALSE);
    }
}
