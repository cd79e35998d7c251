/*
 * Tells ListAdapter that two M3U entries are the same row when their URLs match, and that the row
 * needs rebinding unless the entries are equal as a whole.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.models.M3UItem;

import kotlin.jvm.internal.Intrinsics;

public final class M3uItemDiffCallback extends DiffUtil.ItemCallback<M3UItem> {
    @Override
    public final boolean areContentsTheSame(M3UItem oldItem, M3UItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(M3UItem oldItem, M3UItem newItem) {
        return Intrinsics.areEqual(oldItem.getUrl(), newItem.getUrl());
    }
}
