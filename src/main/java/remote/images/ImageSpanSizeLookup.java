/*
 * Tells the image grid how many columns each position spans, based on the adapter's view type:
 * type 0 takes one column, type 1 takes three, and any other type returns -1.
 */
package remote.images;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.GoogleImageAdapter;

import solmenia.app.tvremote.ui.fragments.imageonline.ImageOnlineFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public ImageSpanSizeLookup(ImageOnlineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final ImageOnlineFragment fragment;

    @Override
    public final int getSpanSize(int position) {
        GoogleImageAdapter adapter = this.fragment.imageOnlineAdapter;
        if (adapter == null) {
            // Throws if the fragment's adapter has not been set yet.
            Intrinsics.throwUninitializedPropertyAccessException("imageOnlineAdapter");
        }

        switch (adapter.getItemViewType(position)) {
            case 0:
                return 1;
            case 1:
                return 3;
            default:
                return -1;
        }
    }
}
