/*
 * Matches devices by path for identity and by equals for content. Intrinsics.areEqual is
 * null-safe, so two devices whose paths are both null count as the same item. Differing paths make
 * DiffUtil treat the change as a removal and an insertion.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.models.MediaDevice;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDeviceDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object mediaDevice, Object otherDevice) {
        MediaDevice oldItem = (MediaDevice) mediaDevice;
        MediaDevice newItem = (MediaDevice) otherDevice;
        return Intrinsics.areEqual(oldItem.getPath(), newItem.getPath());
    }

    @Override
    public boolean areContentsTheSame(Object mediaDevice, Object otherDevice) {
        MediaDevice oldItem = (MediaDevice) mediaDevice;
        MediaDevice newItem = (MediaDevice) otherDevice;
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
