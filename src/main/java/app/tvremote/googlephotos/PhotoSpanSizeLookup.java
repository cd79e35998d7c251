/*
 * Sizes grid cells by the adapter's view type: type 0 takes one span and type 1 takes three.
 */
package app.tvremote.googlephotos;

import app.adapters.GooglePhotoAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GooglePhotosFragment fragment;
    public PhotoSpanSizeLookup(GooglePhotosFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final int getSpanSize(int i) {
        // The adapter is read from the fragment on each call, so a replaced adapter is picked up.
        GooglePhotoAdapter googlePhotosAdapter = this.fragment.adapter;
        int viewType = googlePhotosAdapter.getItemViewType(i);
        if (viewType == 0) {
            return 1;
        }
        return viewType != 1 ? -1 : 3;
    }
}
