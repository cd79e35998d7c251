/*
 * Refreshes the host's title from the view model's current title whenever the observed Boolean
 * changes; the Boolean itself is not used.
 */
package googledrive.callbacks;


import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;



import app.controllers.RemoteController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TitleObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        GoogleDriveFragment fragment = this.fragment;
        RemoteController remoteController = fragment.host;
        // When the fragment has no host, the update is skipped.
        if (remoteController != null) {
            remoteController.updateTitle(fragment.getViewModel().getCurrentTitle());
        }
        return Unit.INSTANCE;
    }

    public TitleObserver(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
