/*
 * Signs the user out of Google Drive from the fragment, in four steps. It logs an analytics event
 * and cancels any running fetch. It then asks the view model's GoogleSignInClient to sign out,
 * with success and failure listeners. Finally it posts follow-up work for the fragment to the main
 * thread after a short delay.
 */
package googledrive.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;


import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;


import app.tvremote.googlephotos.CallbackAdapter;



import app.tvremote.viewmodels.ErrorDialogListener;
import app.tvremote.viewmodels.GoogleDriveViewModel;
import app.tvremote.viewmodels.SignOutHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import common.TaskRunnable;

public final class SignOutAction extends Lambda<Object> implements Function0<Object> {
    public final GoogleDriveFragment fragment;
    /**
     * This context is used for the failure dialog and must not be null.
     */
    public final Context context;

    @Override
    public final Object invoke() {
        GoogleDriveFragment fragment = this.fragment;
        GoogleDriveViewModel viewModel = fragment.getViewModel();
        Context context = this.context;
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // min(40, 19) is 19, which is the length of the name, so the whole name is kept. 40 is
        // Firebase Analytics' maximum event-name length.
        String eventName = "zz_gg_drive_log_out".substring(0, Math.min(40, 19));
        Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        // If analytics was never initialized, this throws before the fetch is cancelled or
        // sign-out starts.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventName, bundle);
        // fetchJob is cancelled first so a listing still loading cannot publish results for the
        // account being signed out.
        Job job = viewModel.fetchJob;
        if (job != null) {
            job.cancel(null);
        }
        // With no sign-in client nothing is signed out, but the delayed task below is still
        // posted.
        GoogleSignInClient signInClient = viewModel.signInClient;
        if (signInClient != null) {
            Task signOutTask = signInClient.signOut();
            if (signOutTask != null) {
                SignOutHandler signOutHandler = new SignOutHandler(viewModel);
                // Success is routed through CallbackAdapter to SignOutHandler; failure shows an
                // error dialog built with the stored context.
                Task successTask = signOutTask.addOnSuccessListener(new CallbackAdapter(6, signOutHandler));
                if (successTask != null) {
                    successTask.addOnFailureListener(new ErrorDialogListener(context, 0));
                }
            }
        }
        // The task runs 200 ms later on the main looper whether or not signOut has finished,
        // because nothing here waits on the Task.
        Handler handler = new Handler(Looper.getMainLooper());
        GoogleDriveFragment fragment2 = this.fragment;
        handler.postDelayed(new TaskRunnable(fragment2, 17), 200L);
        return Unit.INSTANCE;
    }

    public SignOutAction(GoogleDriveFragment fragment, Context context) {
        super(0);
        this.fragment = fragment;
        this.context = context;
    }
}
