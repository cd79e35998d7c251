/*
 * Handles activity results for the Google Photos screen's sign-in flow. It acts on a result only
 * when its code is -1 (Activity.RESULT_OK), it carries data and the fragment is still attached.
 * The kind given at construction picks the branch: kind 0 reads the account Google Sign-In has
 * already stored and hands it to the view model. Any other kind parses the account from the
 * returned intent asynchronously. Both branches do nothing on a cancelled or empty result.
 */
package app.tvremote.googlephotos;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

import app.tvremote.viewmodels.ErrorDialogListener;

import app.tvremote.viewmodels.GoogleSignInHandler;
import app.tvremote.viewmodels.PhotosViewModel;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final GooglePhotosFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                GooglePhotosFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                // getActivity is checked before requireActivity and requireContext below, since
                // those throw once the fragment is detached.
                if (result.getResultCode() == -1 && result.getData() != null && fragment.getActivity() != null) {
                    GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(fragment.requireActivity());
                    // With no stored account the result is ignored rather than passing null to
                    // onSignedIn.
                    if (signedInAccount != null) {
                        PhotosViewModel viewModel = fragment.getViewModel();
                        Context requireContext = fragment.requireContext();
                        viewModel.onSignedIn(requireContext, signedInAccount);
                        return;
                    }
                    return;
                }
                return;
            default:
                GooglePhotosFragment fragment2 = this.fragment;
                ActivityResult result2 = (ActivityResult) obj;
                if (result2.getResultCode() == -1 && result2.getData() != null && fragment2.getActivity() != null) {
                    PhotosViewModel viewModel2 = fragment2.getViewModel();
                    FragmentActivity activity = fragment2.requireActivity();
                    Intent intent = result2.getData();
                    ActivityResultLauncher<Intent> launcher = fragment2.signInLauncher;
                    Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(intent);
                    // The handler also gets the fragment's sign-in launcher, and CallbackAdapter
                    // forwards a successful account to it unchanged; a failed task goes to
                    // ErrorDialogListener instead.
                    GoogleSignInHandler signInHandler = new GoogleSignInHandler(viewModel2, activity, launcher);
                    signedInAccountFromIntent.addOnSuccessListener(new CallbackAdapter(12, signInHandler)).addOnFailureListener(new ErrorDialogListener(activity, 4));
                    return;
                }
                return;
        }
    }

    public ActivityResultHandler(GooglePhotosFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
