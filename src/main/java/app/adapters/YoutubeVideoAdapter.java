package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBaseBinding;
import app.binding.ProgressBinding;
import app.tvremote.viewmodels.FormViewModel;

import solmenia.app.tvremote.models.YTVideoItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Paged video list. Item rows come first, then one loading row at position items.size() while
 * loadingVisible is true. View type 0 is a video and 1 is the loading row.
 */
public final class YoutubeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This changes getItemCount, so the loading row appears or goes only after a notify call.
     */
    public boolean loadingVisible;
    public final Function1<Integer, Unit> onItemClick;
    public List<YTVideoItem> items;

    public YoutubeVideoAdapter(Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        // With 20 items and loadingVisible set there are 21 rows. With items null there are 0 rows
        // even when loadingVisible is set.
        int count = 0;
        int loadingCount = this.loadingVisible ? 1 : 0;

        // the loading row is only counted once items are set
        List<YTVideoItem> list = this.items;
        if (list != null) {
            count = list.size() + loadingCount;
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        List<YTVideoItem> list = this.items;
        if (list == null) {
            // Only reached while items is null, when getItemCount is 0.
            return super.getItemViewType(position);
        }
        // the row after the last item is the loading row
        return position == list.size() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind. Checking the type first also stops items.get from
        // being called at index items.size().
        if (getItemViewType(position) == 0) {
            YTVideoItem video = this.items.get(position);
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            FormViewModel formViewModel = videoViewHolder.viewModel;
            formViewModel.title.k(video.getTitle());
            formViewModel.subtitle.k(video.getChannelTitle());
            formViewModel.url.k(video.getThumbnailURL());

            videoViewHolder.binding.setIconModel(videoViewHolder.viewModel);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 0 gets the loading layout.
        if (viewType == 0) {
            ImageBaseBinding binding = ImageBaseBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new VideoViewHolder(binding);
        }
        ProgressBinding progressBinding = ProgressBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LoadingViewHolder(progressBinding);
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageBaseBinding binding;
        public FormViewModel viewModel;

        public VideoViewHolder(ImageBaseBinding imageBaseBinding) {
            super(imageBaseBinding.getRoot());
            binding = imageBaseBinding;
            // The view model is created once per holder and refilled on each bind.
            viewModel = new FormViewModel();

            imageBaseBinding.setClickListener(new com.google.android.material.snackbar.a_2(9, this, YoutubeVideoAdapter.this));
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
