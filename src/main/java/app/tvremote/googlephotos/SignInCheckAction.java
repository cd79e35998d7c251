/*
 * No-argument action that signs the user out through the fragment's view model, using the context
 * captured when the action was built rather than one looked up at invoke time.
 */
package app.tvremote.googlephotos;

import android.content.Context;

import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignInCheckAction extends Lambda implements Function0 {
    public final GooglePhotosFragment fragment;
    /**
     * Held from construction, so it must stay valid until invoke runs.
     */
    public final Context context;
    public SignInCheckAction(GooglePhotosFragment googlePhotosFragment, Context context) {
        super(0);
        this.fragment = googlePhotosFragment;
        this.context = context;
    }
    @Override
    public final Object invoke() {
        GooglePhotosFragment fragment = this.fragment;
        fragment.getViewModel().signOut(this.context);
        return Unit.INSTANCE;
    }
}
