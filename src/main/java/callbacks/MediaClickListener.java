/*
 * A Kotlin one-argument lambda, so Kotlin code can take it as an (Int) -> Unit click handler. Each
 * invoke reads the fragment's mediaDevices list and RemoteController at tap time.
 */
package callbacks;

import java.util.ArrayList;
import java.util.List;

import app.controllers.RemoteController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import solmenia.app.tvremote.models.MediaDevice;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.fragments.gallery.AllMediaFragment;

/**
 * A tap on a grid cell casts the shown media list, starting at the tapped position.
 */
public final class MediaClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final AllMediaFragment fragment;

    public MediaClickListener(AllMediaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Integer position) {
        List<MediaDevice> media = fragment.getViewModel().mediaDevices.getValue();
        RemoteController controller = fragment.listener;
        // A list not yet loaded, a fragment with no listener or an out-of-range position makes the
        // tap do nothing; for example, position 5 of a 5-item list is ignored.
        if (media != null && controller != null && position >= 0 && position < media.size()) {
            // The copy into a new ArrayList<MediaItem> also widens the element type to what
            // castItems takes.
            controller.castItems(new ArrayList<MediaItem>(media), position);
        }
        return Unit.INSTANCE;
    }
}
