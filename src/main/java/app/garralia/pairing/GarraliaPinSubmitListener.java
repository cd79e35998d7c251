/*
 * Submits the pairing PIN when the dialog's positive button is clicked. It reads and trims the
 * text of the PIN field, then hides the soft keyboard, and passes the trimmed PIN with the pairing
 * item, address and completion to GarraliaControllerHelper.submitPIN. An analytics event is logged
 * last. The trim and submission match the keyboard-action path, but this path does not dismiss the
 * dialog itself.
 */
package app.garralia.pairing;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


import com.google.firebase.analytics.FirebaseAnalytics;


import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.network.garralia.response.ItemPairing;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class GarraliaPinSubmitListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final InputMethodManager inputMethodManager;
    public final Context context;
    public final ItemPairing itemPairing;
    public final String ipAddress;
    public final Function2 completion;

    public GarraliaPinSubmitListener(EditText editText, InputMethodManager inputMethodManager, Context context, ItemPairing itemPairing, String ipAddress, Function2 completion) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        this.context = context;
        this.itemPairing = itemPairing;
        this.ipAddress = ipAddress;
        this.completion = completion;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = this.editText;
        InputMethodManager imm = this.inputMethodManager;
        Context context = this.context;
        ItemPairing itemPairing = this.itemPairing;
        String ipAddress = this.ipAddress;
        Function2 completion = this.completion;
        // Every captured collaborator is null-checked up front. A missing one throws before the
        // text is read or anything is submitted.
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(imm, "$imm");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(itemPairing, "$itemPairing");
        Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
        Intrinsics.checkNotNullParameter(completion, "$completion");
        String text = editText.getText().toString();
        // Strip leading and trailing characters up to and including the space character
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Worked example: for "\t0000", the tab (code 9) is skipped, so start becomes 1. End stays
        // at 4 because '0' is not blank, giving "0000". Empty input never enters the loop, since
        // end starts at -1.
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
        // SubSequence takes an exclusive end, so end + 1 keeps the last non-blank character.
        String trim = text.subSequence(start, end + 1).toString();
        // The text has already been read, so hiding the keyboard here cannot affect the submitted
        // PIN.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        GarraliaControllerHelper connectionManager = GarraliaControllerHelper.INSTANCE;
        // The completion is passed straight through. Reporting the outcome of the submission is
        // left to submitPIN and its callers.
        GarraliaControllerHelper.submitPIN(context, trim, itemPairing, ipAddress, completion);
        // The name is 28 characters, under the 40 cap, so it is unchanged.
        String substring = "zz_garralia_submit_input_pin".substring(0, Math.min(40, 28));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication remoteApplication = RemoteApplication.instance;
        RemoteApplication remoteApplication2 = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = remoteApplication2.firebaseAnalytics;
        // If the lateinit analytics property is unset, this throws after the PIN was already
        // submitted.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(substring, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
