package googledrive.callbacks;

import androidx.recyclerview.widget.y_2;

import eb.Function1;

import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;

import fb.Intrinsics;
import fb.Lambda;

import java.util.List;

import ta.Unit;

/**
 * Pushes each emitted file list into the adapter.
 */
public final class FileListObserver extends Lambda implements Function1<Object, Object> {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        y_2 adapter = this.fragment.googleDriveAdapter;
        // A null adapter always ends in an exception, so this must not run before
        // googleDriveAdapter is assigned.
        if (adapter != null) {
            adapter.d(list);
            return Unit.a;
        }
        Intrinsics.m("googleDriveAdapter");
        throw null;
    }

    public FileListObserver(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
