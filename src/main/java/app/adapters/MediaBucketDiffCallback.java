package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.models.MediaBucket;

import intrinsics.Intrinsics;

public final class MediaBucketDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // True only when the two buckets are equal as whole objects.
        return Intrinsics.areEqual((MediaBucket) oldItem, (MediaBucket) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        MediaBucket mediaBucket = (MediaBucket) oldItem;
        MediaBucket mediaBucket2 = (MediaBucket) newItem;
        // Two buckets are treated as the same item when their ids are equal, even if other fields
        // changed.
        return Intrinsics.areEqual(mediaBucket.getId(), mediaBucket2.getId());
    }
}
