/*
 * Logs a named analytics event with an empty parameter bundle through the Firebase Analytics
 * instance held by the application singleton.
 */
package app.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;

public final class AnalyticsHelper {
    
    public static void logEvent(java.lang.String eventName) {
        // Event names are cut to at most 40 characters
        String name = eventName.substring(0, Math.min(40, eventName.length()));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        analytics.logEvent(name, bundle);
    }
}
