/*
 * Gives a remote button a RemoteButtonClickListener for one key, replacing any click listener the
 * view already had.
 */
package helpers;

import android.view.View;

import app.remote.gesture.RemoteButtonClickListener;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;

public final class ClickBinder {

    public static void bind(RemoteFragment fragment, int key, View button) {
        button.setOnClickListener(new RemoteButtonClickListener(fragment, key));
    }
}
