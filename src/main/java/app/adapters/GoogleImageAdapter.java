package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClickableBinding;
import app.binding.ProgressBinding;
import app.tvremote.viewmodels.MediaPreviewViewModel;

import solmenia.app.tvremote.models.GGImageItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Image results followed by an optional loading row at index items.size(). View type 0 is an image
 * and 1 is the loading row.
 */
public final class GoogleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by getItemCount. The row count changes only after a notify call.
     */
    public boolean loadingVisible;
    public final Function1<Integer, Unit> onItemClick;
    public List<GGImageItem> items;

    public GoogleImageAdapter(Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        // With 10 images there are 10 rows, or 11 with loadingVisible true. Null items give 0
        // rows.
        int count = 0;
        int loadingCount = this.loadingVisible ? 1 : 0;

        // the loading row is only counted once items are set
        List<GGImageItem> list = this.items;
        if (list != null) {
            count = list.size() + loadingCount;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        List<GGImageItem> list = this.items;
        if (list == null) {
            // Reached only while items is null, when there are no rows.
            return super.getItemViewType(position);
        }

        // the row after the last item is the loading row
        return position == list.size() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips the loading row, whose position equals items.size() and is outside items.
        if (getItemViewType(position) == 0) {
            GGImageItem media = this.items.get(position);
            GoogleImageViewHolder imageViewHolder = (GoogleImageViewHolder) holder;
            MediaPreviewViewModel mediaPreviewViewModel = imageViewHolder.viewModel;
            // getImage() must be non-null here. The thumbnail link is shown, not the full image.
            mediaPreviewViewModel.path.k(media.getImage().getThumbnailLink());

            imageViewHolder.binding.setViewModel(imageViewHolder.viewModel);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any other view type gets the progress layout.
        if (viewType == 0) {
            ClickableBinding binding = ClickableBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new GoogleImageViewHolder(binding);
        }
        ProgressBinding progressBinding = ProgressBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LoadingViewHolder(progressBinding);
    }

    public final class GoogleImageViewHolder extends RecyclerView.ViewHolder {
        public final ClickableBinding binding;
        public MediaPreviewViewModel viewModel;

        public GoogleImageViewHolder(ClickableBinding clickableBinding) {
            super(clickableBinding.getRoot());
            binding = clickableBinding;
            viewModel = new MediaPreviewViewModel();

            clickableBinding.setClickHandler(new com.google.android.material.snackbar.a_2(6, this, GoogleImageAdapter.this));
        }
    }

    /**
     * Static because it needs nothing from the adapter.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(ProgressBinding progressBinding) {
            super(progressBinding.getRoot());
        }
    }
}
