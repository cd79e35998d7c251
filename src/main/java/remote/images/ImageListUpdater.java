/*
 * Applies a new list of image results to the fragment's adapter and allows paging again. While a
 * loading row is showing, the list is taken as the old items plus a new page: the loading row is
 * removed and only the new tail is announced as inserted. Otherwise the whole data set is replaced
 * and redrawn. The scroll listener's loading flag is cleared afterwards.
 */
package remote.images;

import kotlin.jvm.functions.Function1;

import solmenia.app.tvremote.models.GGImageItem;
import solmenia.app.tvremote.ui.fragments.imageonline.ImageOnlineFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.adapters.GoogleImageAdapter;

import java.util.List;

import kotlin.Unit;

import listeners.EndlessScrollListener;

public final class ImageListUpdater extends Lambda implements Function1 {

    public ImageListUpdater(ImageOnlineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final ImageOnlineFragment fragment;

    @Override
    public final Object invoke(Object result) {
        List list = (List) result;
        GoogleImageAdapter adapter = this.fragment.imageOnlineAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageOnlineAdapter");
        }

        Intrinsics.checkNotNullExpressionValue(list, "items");
        if (adapter.loadingVisible) {
            if (adapter.loadingVisible) {
                adapter.loadingVisible = false;
                List<GGImageItem> items = adapter.items;
                if (items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("items");
                }

                // The loading row sits just after the last item, so its position is items.size().
                adapter.notifyItemRemoved(items.size());
            }

            List<GGImageItem> currentItems = adapter.items;
            int start;
            if (currentItems != null) {
                // Null old items count as 0. For example, 20 old items and a 30-item list notify
                // 10 inserts at position 20.
                start = currentItems.size();
            } else {
                start = 0;
            }

            // The insert range assumes the new list begins with the old items.
            adapter.items = list;
            adapter.notifyItemRangeInserted(start, list.size() - start);
        } else {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }

        EndlessScrollListener scrollListener = this.fragment.scrollListener;
        if (scrollListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollListener");
        }

        // Cleared in both branches, only after the adapter has been updated.
        scrollListener.loading = false;
        return Unit.INSTANCE;
    }
}
