package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.models.Artist;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object artist, Object otherArtist) {
        Artist oldItem = (Artist) artist;
        Artist newItem = (Artist) otherArtist;
        // Matches on id alone, so an artist whose name changes keeps its row.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Object artist, Object otherArtist) {
        Artist oldItem = (Artist) artist;
        Artist newItem = (Artist) otherArtist;
        // Full equals, so any changed field marks the contents as different.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
