/*
 * Observes the view model's item list and hands each new list to the fragment's adapter, which
 * updates the rows.
 */
package googledrive.callbacks;



import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;


import java.util.List;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class FileListObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ListAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            // ListAdapter diffs the new list against the previous one on a background thread, and
            // it ignores a resubmission of the same list instance.
            adapter.submitList(list);
            return Unit.INSTANCE;
        }
        // A null adapter means the lateinit property was read before the fragment set it, so
        // UninitializedPropertyAccessException is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("googleDriveAdapter");
        throw null;
    }

    public FileListObserver(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
