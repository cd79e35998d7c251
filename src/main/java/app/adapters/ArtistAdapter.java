/*
 * Shows artists in a RecyclerView through a ListAdapter that diffs submitted lists with
 * ArtistDiffCallback. Each holder keeps one FileInfoViewModel for its lifetime. Binding copies the
 * artist at the position into that model and passes it to the row binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.tvremote.viewmodels.FileInfoViewModel;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.Artist;

public final class ArtistAdapter extends ListAdapter<Artist, RecyclerView.ViewHolder> {

    public static final class ArtistViewHolder extends RecyclerView.ViewHolder {

        public final ItemBinding binding;
        public final FileInfoViewModel viewModel;

        public ArtistViewHolder(ItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            this.viewModel = new FileInfoViewModel();
            itemBinding.setItemClickListener(new MultiActionClickListener(this, 2));
        }
    }

    public ArtistAdapter() {
        super(new ArtistDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Artist artist = getItem(position);
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        FileInfoViewModel viewModel = artistViewHolder.viewModel;
        viewModel.fileName.setValue(artist.getName());
        // fileSize receives the artist id, boxed to a Long before it is stored in the model's
        // field.
        viewModel.fileSize.setValue(Long.valueOf(artist.getId()));
        // The model is set on the binding only after it is filled, and the same model object is
        // set again on every rebind.
        artistViewHolder.binding.setItemModel(artistViewHolder.viewModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attach step to RecyclerView.
        ItemBinding itemBinding = (ItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_song_artist, parent, false, null);
        return new ArtistViewHolder(itemBinding);
    }
}
