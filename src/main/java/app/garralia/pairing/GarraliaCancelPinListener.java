/*
 * Handles the cancel button of the pairing PIN dialog. It hides the soft keyboard attached to the
 * PIN field, then starts a CancelPairingJob for the pairing item on the main dispatcher, and
 * finally logs an analytics event. The constructor stores the four collaborators, and onClick only
 * reads them, so one listener can serve repeated clicks.
 */
package app.garralia.pairing;


import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlinx.coroutines.CoroutineDispatcher;

import com.google.firebase.analytics.FirebaseAnalytics;


import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.network.garralia.response.ItemPairing;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;



public final class GarraliaCancelPinListener implements DialogInterface.OnClickListener {
    public final InputMethodManager inputMethodManager;
    public final EditText editText;
    public final ItemPairing itemPairing;
    /**
     * Passed unchanged to CancelPairingJob, which takes it together with the pairing item.
     */
    public final Function2 completion;

    public GarraliaCancelPinListener(InputMethodManager inputMethodManager, EditText editText, ItemPairing itemPairing, Function2 completion) {
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
        this.itemPairing = itemPairing;
        this.completion = completion;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        InputMethodManager imm = this.inputMethodManager;
        View editText = this.editText;
        ItemPairing itemPairing = this.itemPairing;
        Function2 completion = this.completion;
        // Each captured value fails fast with a Kotlin null-check exception, so a null
        // collaborator stops the click before the keyboard is touched or any job is launched.
        Intrinsics.checkNotNullParameter(imm, "$imm");
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(itemPairing, "$itemPairing");
        Intrinsics.checkNotNullParameter(completion, "$completion");
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The scope is built here and not kept, so the launch is fire-and-forget. onClick returns
        // before the job runs, and nothing in this class can cancel the job later.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CancelPairingJob(itemPairing, completion).run(continuation));
        // The name is 28 characters, under the 40 cap, so it is kept whole.
        String substring = "zz_garralia_cancel_input_pin".substring(0, Math.min(40, 28));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        // The bundle stays empty, so the event carries no parameters.
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        RemoteApplication remoteApplication2 = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = remoteApplication2.firebaseAnalytics;
        // A null field means the lateinit analytics property was never set. That case throws
        // instead of skipping the log, but the cancel job has already been launched by then.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(substring, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
