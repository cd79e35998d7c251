/*
 * Receives activity results from the Drive fragment's Google sign-in flows and passes them to
 * GoogleDriveViewModel. One class serves two launchers, chosen by mode. Mode 0 sets up the Drive
 * client with the account Google Sign-In already stored. Any other mode parses the returned intent
 * into an account and routes success and failure to the view model's handlers.
 */
package googledrive.callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import common.CallbackRouter;

import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;


import app.tvremote.googlephotos.CallbackAdapter;

import app.tvremote.viewmodels.GoogleDriveViewModel;
import app.tvremote.viewmodels.SignInSuccessHandler;
import kotlin.jvm.internal.Intrinsics;

public final class SignInResultCallback implements ActivityResultCallback {
    // Selects which of the fragment's launchers this callback serves
    public final int mode;
    public final GoogleDriveFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        // Any mode other than 0 takes the default branch.
        switch (this.mode) {
            case 0: {
                GoogleDriveFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled flow, a result without data, or a fragment
                // detached in the meantime ends with no effect.
                if (result.getResultCode() == -1 && result.getData() != null && fragment.getActivity() != null) {
                    // The account comes from GoogleSignIn's stored last account, not from the
                    // intent. If none is stored, nothing happens.
                    GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(fragment.requireActivity());
                    if (lastSignedInAccount != null) {
                        GoogleDriveViewModel viewModel = fragment.getViewModel();
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // initDrive gets its Context from the fragment, which is known to be
                        // attached at this point.
                        viewModel.initDrive(context, lastSignedInAccount);
                        break;
                    }
                }
                break;
            }
            default: {
                GoogleDriveFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (result.getResultCode() == -1 && result.getData() != null && fragment.getActivity() != null) {
                    GoogleDriveViewModel viewModel = fragment.getViewModel();
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Intent data = result.getData();
                    Intrinsics.checkNotNull(data);
                    // The fragment's signInLauncher is handed to the success handler as its
                    // permission launcher.
                    ActivityResultLauncher<Intent> permissionLauncher = fragment.signInLauncher;
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(permissionLauncher, "permissionLauncher");
                    // getSignedInAccountFromIntent returns a Task, so its listeners run after this
                    // callback has returned. Success goes through CallbackAdapter to
                    // SignInSuccessHandler; failure goes to CallbackRouter with the view model.
                    Task signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data);
                    SignInSuccessHandler signInSuccessHandler = new SignInSuccessHandler(viewModel, activity, permissionLauncher);
                    signedInAccountFromIntent.addOnSuccessListener(new CallbackAdapter(5, signInSuccessHandler)).addOnFailureListener(new CallbackRouter(viewModel, 26));
                    break;
                }
                break;
            }
        }
    }

    public SignInResultCallback(GoogleDriveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
