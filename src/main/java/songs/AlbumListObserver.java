/*
 * Kotlin function object that passes each album list it receives to the fragment's adapter through
 * submitList and returns Unit. If the adapter field is still null, it throws Kotlin's
 * uninitialized-property exception, so the adapter must be set before the first list arrives.
 */
package songs;

import androidx.recyclerview.widget.ListAdapter;



import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class AlbumListObserver extends Lambda implements Function1 {
    public final SongAlbumsFragment fragment;
    public AlbumListObserver(SongAlbumsFragment songAlbumsFragment) {
        super(1);
        this.fragment = songAlbumsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        ListAdapter adapter = this.fragment.adapter;
        if(null != adapter) adapter.submitList(list);
        else {
            Intrinsics.throwUninitializedPropertyAccessException("songAlbumAdapter");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
