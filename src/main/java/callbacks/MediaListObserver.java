/*
 * The raw Function1 observer of the fragment's media list. invoke casts its argument to a list of
 * MediaDevice and submits it to mediaAdapter. A list that arrives before the adapter exists is
 * dropped, not kept for later.
 */
package callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import solmenia.app.tvremote.models.MediaDevice;
import solmenia.app.tvremote.ui.fragments.gallery.AllMediaFragment;

/**
 * Hands each new media list of the view model to the grid's adapter.
 */
public final class MediaListObserver extends Lambda implements Function1 {
    public final AllMediaFragment fragment;

    public MediaListObserver(AllMediaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object list) {
        if (fragment.mediaAdapter != null) {
            fragment.mediaAdapter.submitList((List<MediaDevice>) list);
        }
        return Unit.INSTANCE;
    }
}
