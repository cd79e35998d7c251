/*
 * Handles the IPTV entry tap by navigating from the tapped view to the IPTV screen and then
 * logging one analytics event through the RemoteApplication singleton.
 */
package casts;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;



public final class IptvClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Navigation.findNavController(view).navigate(R.id.iptv_fragment, null, null);
        // The literal is 19 characters, so min(40, 19) = 19 keeps the whole event name.
        String substring = "zz_tap_iptv_feature".substring(0, Math.min(40, 19));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication instance = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = instance.firebaseAnalytics;
        // If the application's analytics is unset, the click throws after navigation has already
        // happened.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(substring, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
