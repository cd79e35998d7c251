package app.adapters;

import android.content.ContentUris;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShareBinding;
import app.tvremote.viewmodels.MediaBrowseViewModel;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.Album;

/**
 * Album list diffed by id. Unlike the song and device adapters, it takes no click callback.
 */
public final class AlbumAdapter extends ListAdapter<Album, RecyclerView.ViewHolder> {

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {

        public final ShareBinding binding;
        public final MediaBrowseViewModel viewModel;

        public AlbumViewHolder(ShareBinding shareBinding) {
            super(shareBinding.getRoot());
            this.binding = shareBinding;
            // One view model per holder, reused across binds.
            this.viewModel = new MediaBrowseViewModel();
            shareBinding.setShareClickListener(new MultiActionClickListener(this, 1));
        }
    }

    public AlbumAdapter() {
        super(new AlbumDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Album album = getItem(position);
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        MediaBrowseViewModel viewModel = albumViewHolder.viewModel;
        // Every bind rewrites title, subtitle, artwork and albumId, so a recycled holder keeps
        // nothing from its previous album.
        viewModel.title.k(album.getTitle());
        viewModel.subtitle.k(album.getArtist());
        androidx.lifecycle.v_2<Uri> artworkUri = viewModel.artworkUri;
        // One id feeds both the artwork URI and albumId. For example, id 7 gives .../albumart/7
        // and albumId 7.
        long id = album.getId();
        // Album artwork from the media store
        Uri uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), id);
        artworkUri.k(uri);
        viewModel.albumId.k(album.getId());
        albumViewHolder.binding.setShareModel(albumViewHolder.viewModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent here because RecyclerView adds the row itself.
        ShareBinding shareBinding = (ShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_song_album, parent, false, null);
        return new AlbumViewHolder(shareBinding);
    }
}
