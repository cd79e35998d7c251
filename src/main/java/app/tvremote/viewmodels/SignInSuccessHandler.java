/*
 * Runs after a Google sign-in succeeds, taking the signed-in account as its single argument. It
 * logs a logged-in analytics event with an empty bundle. Then it asks the view model to request
 * access for that account, passing on the captured activity and the sign-in launcher. If analytics
 * was never initialised, it throws and access is never requested.
 */
package app.tvremote.viewmodels;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SignInSuccessHandler extends Lambda implements Function1 {
    public final GoogleDriveViewModel this$0;
    public final Activity $activity;
    public final ActivityResultLauncher<Intent> $signInLauncher;

    public SignInSuccessHandler(GoogleDriveViewModel $receiver, FragmentActivity $activity2, ActivityResultLauncher $signInLauncher2) {
        super(1);
        this.this$0 = $receiver;
        this.$activity = $activity2;
        this.$signInLauncher = $signInLauncher2;
    }

    @Override
    public final Object invoke(Object p1) {
        GoogleSignInAccount googleAccount = (GoogleSignInAccount) p1;
        // A null account throws here, before any event is logged.
        Intrinsics.checkNotNullParameter(googleAccount, "googleAccount");
        // The name is 21 characters, so min(40, 21) leaves it intact.
        String eventId = "zz_gg_drive_logged_in".substring(0, Math.min(40, 21));
        Intrinsics.checkNotNullExpressionValue(eventId, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle $this$apply = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventId, $this$apply);
            // Access is requested only after the event has been logged successfully.
            this.this$0.requestAccess(this.$activity, googleAccount, this.$signInLauncher);
            return Unit.INSTANCE;
        }
        // Reached only when firebaseAnalytics is null.
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
