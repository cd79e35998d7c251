/*
 * Lists media devices in a RecyclerView through a ListAdapter diffed by MediaDeviceDiffCallback.
 * The caller's onItemClick callback is handed to every holder's click handler. Binding loads the
 * device at the position into the holder's own MediaPreviewViewModel and passes that model to the
 * row binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClickableBinding;
import app.tvremote.viewmodels.MediaPreviewViewModel;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.MediaDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaDeviceAdapter extends ListAdapter<MediaDevice, RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> onItemClick;

    /**
     * Non-static so each holder can read the enclosing adapter's onItemClick. Holders are built
     * only in onCreateViewHolder, after the constructor has assigned that field.
     */
    public final class MediaDeviceViewHolder extends RecyclerView.ViewHolder {

        public final ClickableBinding binding;
        public final MediaPreviewViewModel viewModel;

        public MediaDeviceViewHolder(ClickableBinding clickableBinding) {
            super(clickableBinding.getRoot());
            this.binding = clickableBinding;
            this.viewModel = new MediaPreviewViewModel();
            clickableBinding.setClickHandler(new ItemClickListener(this, MediaDeviceAdapter.this.onItemClick));
        }
    }

    public MediaDeviceAdapter(Function1<Integer, Unit> onItemClick) {
        super(new MediaDeviceDiffCallback());
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaDevice device = getItem(position);
        MediaDeviceViewHolder mediaDeviceViewHolder = (MediaDeviceViewHolder) holder;
        // The model is reused across rebinds, so setItem replaces whatever device it held before.
        mediaDeviceViewHolder.viewModel.setItem(device);
        mediaDeviceViewHolder.binding.setViewModel(mediaDeviceViewHolder.viewModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false since RecyclerView attaches the row view itself.
        ClickableBinding clickableBinding = (ClickableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_media, parent, false, null);
        return new MediaDeviceViewHolder(clickableBinding);
    }
}
