/*
 * Kotlin function object that hands every artist list it receives to the fragment's adapter via
 * submitList, then returns Unit. While the fragment's adapter is still null, it throws Kotlin's
 * uninitialized-property exception instead, so the adapter has to exist before lists arrive.
 */
package songs;

import androidx.recyclerview.widget.ListAdapter;



import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class ArtistListObserver extends Lambda implements Function1 {
    public final SongArtistsFragment fragment;
    public ArtistListObserver(SongArtistsFragment songArtistsFragment) {
        super(1);
        this.fragment = songArtistsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        ListAdapter adapter = this.fragment.adapter;
        if (adapter != null) adapter.submitList(list);
        else {
            Intrinsics.throwUninitializedPropertyAccessException("songArtistAdapter");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
