/*
 * Rebuilds the host activity's options menu whenever the observed Boolean changes; the value
 * itself is not used.
 */
package googledrive.callbacks;

import android.app.Activity;


import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class OptionsMenuObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // invalidateOptionsMenu makes the activity re-create its menu. While the fragment is
            // detached, getActivity is null and the change is dropped.
            activity.invalidateOptionsMenu();
        }
        return Unit.INSTANCE;
    }

    public OptionsMenuObserver(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
