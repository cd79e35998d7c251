/*
 * Answers from the active network's NetworkInfo, reached through the application instance so
 * callers need no Context. A missing ConnectivityManager, no active network or a network not yet
 * connected all give false.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import solmenia.app.tvremote.application.RemoteApplication;

/**
 * Whether the device has a connected network right now.
 */
public final class NetworkState {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        @SuppressWarnings("deprecation")
        public boolean isOnline() {
            ConnectivityManager manager = (ConnectivityManager) RemoteApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
