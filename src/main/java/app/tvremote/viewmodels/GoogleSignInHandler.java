/*
 * Runs after Google sign-in succeeds. It receives the GoogleSignInAccount, logs an analytics event
 * with an empty bundle, then asks the photos view model to request Photos permission for that
 * account, passing the activity and the sign-in launcher along.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GoogleSignInHandler extends Lambda implements Function1 {
    public final Activity activity;
    public final PhotosViewModel viewModel;
    /**
     * This launcher is handed to requestPhotosPermission unchanged.
     */
    public final ActivityResultLauncher<Intent> signInLauncher;

    public GoogleSignInHandler(PhotosViewModel viewModel, FragmentActivity fragmentActivity, ActivityResultLauncher launcher) {
        super(1);
        this.viewModel = viewModel;
        this.activity = fragmentActivity;
        this.signInLauncher = launcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        GoogleSignInAccount googleAccount = (GoogleSignInAccount) obj;
        // Math.min(40, 22) is 22, which is this string's full length, so the whole name is used
        // and it stays within Firebase's 40-character limit for event names.
        String substring = "zz_gg_photos_logged_in".substring(0, Math.min(40, 22));
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        firebaseAnalytics.logEvent(substring, bundle);
        this.viewModel.requestPhotosPermission(this.activity, googleAccount, this.signInLauncher);
        return Unit.INSTANCE;
    }
}
