/*
 * Tells ListAdapter how to diff Drive items: the same id means the same row, and full equality
 * decides whether that row needs rebinding.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import solmenia.app.tvremote.models.GoogleDriveItem;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleDriveDiffCallback extends DiffUtil.ItemCallback<GoogleDriveItem> {
    @Override
    public final boolean areContentsTheSame(GoogleDriveItem oldItem, GoogleDriveItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(GoogleDriveItem oldItem, GoogleDriveItem newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
