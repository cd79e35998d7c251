package app.adapters;

import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractImageBinding;
import app.tvremote.viewmodels.PickedFileViewModel;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Song list diffed by id; rows report their position through onItemClick.
 */
public final class SongAdapter extends ListAdapter<Song, RecyclerView.ViewHolder> {
    public final Function1<Integer, Unit> onItemClick;

    /**
     * Inner so the click handler can reach this adapter's onItemClick.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {

        public final AbstractImageBinding binding;
        public final PickedFileViewModel viewModel;

        public SongViewHolder(AbstractImageBinding abstractImageBinding) {
            super(abstractImageBinding.getRoot());
            this.binding = abstractImageBinding;
            // One view model per holder. Each bind rewrites title, subtitle and artwork, so
            // nothing from a previous song survives recycling.
            this.viewModel = new PickedFileViewModel();
            abstractImageBinding.setClickListener(new com.google.android.material.snackbar.a_2(8, this, SongAdapter.this));
        }
    }

    public SongAdapter(Function1<Integer, Unit> onItemClick) {
        super(new SongDiffCallback());
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Song song = getItem(position);
        // The cast holds because only SongViewHolder is ever created.
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        PickedFileViewModel viewModel = songViewHolder.viewModel;
        viewModel.title.k(song.getTitle());
        viewModel.subtitle.k(song.getArtist());
        androidx.lifecycle.v_2<Uri> artworkUri = viewModel.artworkUri;
        long albumId = song.getAlbumId();
        // Album artwork from the media store
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
        artworkUri.k(uri);
        songViewHolder.binding.setViewModel(songViewHolder.viewModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent here because RecyclerView adds the row itself.
        AbstractImageBinding abstractImageBinding = (AbstractImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_song, parent, false, null);
        return new SongViewHolder(abstractImageBinding);
    }
}
