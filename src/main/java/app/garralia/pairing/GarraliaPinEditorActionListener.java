/*
 * Submits the pairing PIN when the keyboard's editor action fires on the PIN field. It trims the
 * typed text of leading and trailing control and space characters and hands the result to
 * GarraliaControllerHelper.submitPIN along with the pairing item, address and completion. It then
 * logs an analytics event and dismisses the dialog. The steps run in that order: submit, log,
 * dismiss.
 */
package app.garralia.pairing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;


import com.google.firebase.analytics.FirebaseAnalytics;


import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.network.garralia.response.ItemPairing;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class GarraliaPinEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final Context context;
    public final ItemPairing itemPairing;
    public final String ipAddress;
    public final Function2 completion;
    public final AlertDialog dialog;

    public GarraliaPinEditorActionListener(EditText editText, Context context, ItemPairing itemPairing, String ipAddress, Function2 completion, AlertDialog dialog) {
        this.editText = editText;
        this.context = context;
        this.itemPairing = itemPairing;
        this.ipAddress = ipAddress;
        this.completion = completion;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        EditText editText = this.editText;
        Context context = this.context;
        ItemPairing itemPairing = this.itemPairing;
        String ipAddress = this.ipAddress;
        Function2 completion = this.completion;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(itemPairing, "$itemPairing");
        Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
        Intrinsics.checkNotNullParameter(completion, "$completion");
        String text = editText.getText().toString();
        // Strip leading and trailing characters up to and including the space character
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Worked example: for "  1234 \n", start moves past indices 0 and 1 to 2. End then steps
        // back from 7 over the newline and the space to 5, giving "1234". Any character with code
        // 32 or less counts as blank.
        while (start <= end) {
            boolean isBlank = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end--;
            }
        }
        // End is inclusive, hence end + 1. Empty or all-blank input leaves start greater than end
        // and yields an empty string, which is still submitted.
        String trim = text.subSequence(start, end + 1).toString();
        GarraliaControllerHelper connectionManager = GarraliaControllerHelper.INSTANCE;
        GarraliaControllerHelper.submitPIN(context, trim, itemPairing, ipAddress, completion);
        // Firebase limits event names to 40 characters. This 28-character name passes through
        // whole.
        String substring = "zz_garralia_submit_input_pin".substring(0, Math.min(40, 28));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        RemoteApplication remoteApplication2 = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = remoteApplication2.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(substring, bundle);
            // The dialog is dismissed only after the event is logged. If analytics is
            // uninitialised, the exception below leaves the dialog open even though the PIN was
            // already submitted.
            dialog.dismiss();
            // Returning true marks the editor action as consumed, so the input method's default
            // action does not also run.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
