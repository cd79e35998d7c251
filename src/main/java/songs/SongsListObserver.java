/*
 * Kotlin function object that sends each song list it receives to the songs fragment's songAdapter
 * through submitList and returns Unit. If songAdapter has not been assigned yet, it raises
 * Kotlin's uninitialized-property exception, so the adapter must exist before the first list is
 * delivered.
 */
package songs;

import androidx.recyclerview.widget.ListAdapter;


import solmenia.app.tvremote.ui.fragments.audio.SongsFragment;


import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class SongsListObserver extends Lambda implements Function1 {
    public final SongsFragment fragment;
    public SongsListObserver(SongsFragment songsFragment) {
        super(1);
        this.fragment = songsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        ListAdapter adapter = this.fragment.songAdapter;
        if (adapter != null) adapter.submitList(list);
        else {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
