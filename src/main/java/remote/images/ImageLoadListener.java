/*
 * Runs when more results are wanted: it shows a loading row after the current items and asks the
 * view model for the next page of the last query.
 */
package remote.images;

import solmenia.app.tvremote.models.GGImageItem;
import solmenia.app.tvremote.ui.fragments.imageonline.ImageOnlineFragment;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.GoogleImageAdapter;

import java.util.List;

import callbacks.OnLoadMoreListener;

public final class ImageLoadListener implements OnLoadMoreListener {

    public ImageLoadListener(ImageOnlineFragment fragment) {
        this.fragment = fragment;
    }

    public final ImageOnlineFragment fragment;

    @Override
    public final void onLoadMore() {
        GoogleImageAdapter adapter = this.fragment.imageOnlineAdapter;

        if (adapter != null) {
            // The flag tells ImageListUpdater to remove this row and insert only the new items.
            adapter.loadingVisible = true;
            List<GGImageItem> items = adapter.items;

            if (items != null) {
                // The row is inserted at items.size(), right after the last item; a null adapter
                // or null item list throws instead.
                adapter.notifyItemInserted(items.size());
                // Requests the next page of the last query; ImageListUpdater later removes
                // the loading row.
                this.fragment.getViewModel().searchImages(this.fragment.getViewModel().lastQuery, true);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("items");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageOnlineAdapter");
        }
    }
}
