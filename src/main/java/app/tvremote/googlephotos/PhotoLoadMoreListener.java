/*
 * Starts loading the next page: it shows a loading row right after the last photo and asks the
 * view model for more photos.
 */
package app.tvremote.googlephotos;

import app.adapters.GooglePhotoAdapter;

import callbacks.OnLoadMoreListener;

import solmenia.app.tvremote.models.GGPhotoItem;
import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

import java.util.List;

public final class PhotoLoadMoreListener implements OnLoadMoreListener {
    public final GooglePhotosFragment fragment;
    public PhotoLoadMoreListener(GooglePhotosFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onLoadMore() {
        GooglePhotoAdapter googlePhotosAdapter = this.fragment.adapter;
        // PhotoListUpdater reads this flag and removes the row at this same position once the page
        // arrives.
        googlePhotosAdapter.loadingVisible = true;
        List<GGPhotoItem> items = googlePhotosAdapter.items;
        googlePhotosAdapter.notifyItemInserted(items.size());
        this.fragment.getViewModel().loadPhotos(true);
    }
}
