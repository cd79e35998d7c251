package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClickableBinding;
import app.binding.ProgressBinding;
import app.tvremote.viewmodels.MediaPreviewViewModel;

import solmenia.app.tvremote.models.GGPhotoItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Photo grid with an optional trailing loading row. View type 0 is a photo and 1 is the loading
 * row at index items.size().
 */
public final class GooglePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by getItemCount. After changing it, a notify call is needed for the loading row to
     * appear or go.
     */
    public boolean loadingVisible;
    public final Function1<Integer, Unit> onItemClick;
    public List<GGPhotoItem> items;

    public GooglePhotoAdapter(Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        // With 30 photos and loadingVisible true there are 31 rows. While items is null the count
        // is 0, whatever loadingVisible says.
        int count = 0;
        int loadingCount = this.loadingVisible ? 1 : 0;

        // the loading row is only counted once items are set
        List<GGPhotoItem> list = this.items;
        if (list != null) {
            count = list.size() + loadingCount;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        List<GGPhotoItem> list = this.items;
        if (list != null) {
            // the row after the last item is the loading row
            return position == list.size() ? 1 : 0;
        }
        // Only reached while items is null, and then there are no rows to ask about.
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards items.get, because the loading row's position equals items.size() and would be
        // out of range.
        if (getItemViewType(position) == 0) {
            GGPhotoItem media = this.items.get(position);
            GooglePhotoViewHolder photoViewHolder = (GooglePhotoViewHolder) holder;
            MediaPreviewViewModel mediaPreviewViewModel = photoViewHolder.viewModel;
            mediaPreviewViewModel.path.k(media.getBaseUrl());

            photoViewHolder.binding.setViewModel(photoViewHolder.viewModel);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type other than 0 gets the progress layout.
        if (viewType == 0) {
            ClickableBinding binding = ClickableBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new GooglePhotoViewHolder(binding);
        }
        ProgressBinding progressBinding = ProgressBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LoadingViewHolder(progressBinding);
    }

    public final class GooglePhotoViewHolder extends RecyclerView.ViewHolder {
        public final ClickableBinding binding;
        public MediaPreviewViewModel viewModel;

        public GooglePhotoViewHolder(ClickableBinding clickableBinding) {
            super(clickableBinding.getRoot());
            binding = clickableBinding;
            viewModel = new MediaPreviewViewModel();

            clickableBinding.setClickHandler(new com.google.android.material.snackbar.a_2(3, this, GooglePhotoAdapter.this));
        }
    }

    /**
     * Static because it uses nothing from the adapter.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(ProgressBinding progressBinding) {
            super(progressBinding.getRoot());
        }
    }
}
