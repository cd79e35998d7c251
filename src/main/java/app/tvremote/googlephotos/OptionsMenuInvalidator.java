/*
 * Callback that asks the fragment's activity to rebuild its options menu whenever it is invoked,
 * ignoring the argument it receives.
 */
package app.tvremote.googlephotos;

import android.app.Activity;

import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OptionsMenuInvalidator extends Lambda implements Function1 {
    public final GooglePhotosFragment fragment;
    public OptionsMenuInvalidator(GooglePhotosFragment googlePhotosFragment) {
        super(1);
        this.fragment = googlePhotosFragment;
    }
    @Override
    public final Object invoke(Object obj) {
        Activity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the call is skipped instead of failing.
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
        return Unit.INSTANCE;
    }
}
