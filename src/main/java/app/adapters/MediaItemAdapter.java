/*
 * Shows a list of media items as slide rows with a plain RecyclerView.Adapter, with no diffing.
 * The adapter keeps the caller's ArrayList reference and reads it on every count and bind. Whoever
 * changes that list must therefore call the adapter's notify methods.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconBaseBinding;
import app.tvremote.viewmodels.MediaPreviewViewModel;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.MediaItem;

import java.util.ArrayList;

public final class MediaItemAdapter extends RecyclerView.Adapter {
    public final ArrayList<MediaItem> items;

    public static final class MediaItemViewHolder extends RecyclerView.ViewHolder {

        public final IconBaseBinding binding;
        /**
         * Holds one model per holder, reused on each rebind through setItem.
         */
        public MediaPreviewViewModel viewModel;

        public MediaItemViewHolder(IconBaseBinding iconBaseBinding) {
            super(iconBaseBinding.getRoot());
            this.binding = iconBaseBinding;
            this.viewModel = new MediaPreviewViewModel();
        }
    }

    public MediaItemAdapter(ArrayList<MediaItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItemViewHolder mediaItemViewHolder = (MediaItemViewHolder) holder;
        // The position comes from RecyclerView and must be below the list's current size. A list
        // shrunk without notifying the adapter makes get throw IndexOutOfBoundsException.
        MediaItem mediaItem = this.items.get(position);
        mediaItemViewHolder.viewModel.setItem(mediaItem);
        mediaItemViewHolder.binding.setViewModel(mediaItemViewHolder.viewModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        IconBaseBinding iconBaseBinding = (IconBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_slide, viewGroup, false, null);
        return new MediaItemViewHolder(iconBaseBinding);
    }
}
