/*
 * Applies a new photo list to the grid adapter, then clears the scroll listener's loading flag so
 * another page can be requested.
 */
package app.tvremote.googlephotos;

import app.adapters.GooglePhotoAdapter;

import solmenia.app.tvremote.models.GGPhotoItem;
import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoListUpdater extends Lambda implements Function1 {
    public final GooglePhotosFragment fragment;
    public PhotoListUpdater(GooglePhotosFragment googlePhotosFragment) {
        super(1);
        this.fragment = googlePhotosFragment;
    }
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        GooglePhotoAdapter googlePhotosAdapter = this.fragment.adapter;
        boolean loadingVisible = googlePhotosAdapter.loadingVisible;
        // When the loading row is shown, the new list is treated as the old one plus an appended
        // page. The row at the old size is removed first, then only the tail is announced; for
        // example, old 20 items and new 40 insert positions 20 to 39.
        if (loadingVisible) {
            if (loadingVisible) {
                googlePhotosAdapter.loadingVisible = false;
                googlePhotosAdapter.notifyItemRemoved(googlePhotosAdapter.items.size());
            }
            List<GGPhotoItem> items = googlePhotosAdapter.items;
            int start = items != null ? items.size() : 0;
            googlePhotosAdapter.items = list;
            googlePhotosAdapter.notifyItemRangeInserted(start, list.size() - start);
        } else {
            googlePhotosAdapter.items = list;
            googlePhotosAdapter.notifyDataSetChanged();
        }
        this.fragment.scrollListener.loading = false;
        return Unit.INSTANCE;
    }
}
