/*
 * Lets DiffUtil match songs by id and detect edits by equals. A song that keeps its id but changes
 * other fields is rebound in place rather than removed and reinserted.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.models.Song;

import kotlin.jvm.internal.Intrinsics;

public final class SongDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object song, Object otherSong) {
        Song oldItem = (Song) song;
        Song newItem = (Song) otherSong;
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Object song, Object otherSong) {
        Song oldItem = (Song) song;
        Song newItem = (Song) otherSong;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
