/*
 * Tells DiffUtil that two albums are the same row when their ids match, and unchanged when equals
 * holds. A matching id with unequal content yields a change update rather than a removal plus an
 * insertion.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.models.Album;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object album, Object otherAlbum) {
        Album oldItem = (Album) album;
        Album newItem = (Album) otherAlbum;
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Object album, Object otherAlbum) {
        Album oldItem = (Album) album;
        Album newItem = (Album) otherAlbum;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
