/*
 * Submits the PIN when the keyboard's editor action fires in the PIN field. It passes the trimmed
 * text with the IP address and id to SonyControllerHelper.attemptAuth, logs the same submit event
 * as the dialog's submit button, and dismisses the dialog.
 */
package app.remote.pin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;


import solmenia.app.tvremote.application.RemoteApplication;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class PinEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final String ipAddress;
    public final String id;
    public final Function2 completion;
    public final AlertDialog dialog;

    public PinEditorActionListener(EditText editText, String ipAddress, String id, Function2 completion, AlertDialog alertDialog) {
        this.editText = editText;
        this.ipAddress = ipAddress;
        this.id = id;
        this.completion = completion;
        this.dialog = alertDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText editText = this.editText;
        String ipAddress = this.ipAddress;
        String id = this.id;
        Function2 completion = this.completion;
        Dialog dialog = this.dialog;
        // Throws if any of these four captured values is null. The dialog is not checked here.
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(completion, "$completion");
        // Authentication starts before logging. A null analytics field therefore throws only after
        // the PIN was sent, and the dialog then stays open.
        SonyControllerHelper.attemptAuth(ipAddress, id, editText.getText().toString().trim(), completion);
        String eventName = "zz_sony_submit_input_pin";
        String substring = eventName.substring(0, Math.min(eventName.length(), 40));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(substring, bundle);
            dialog.dismiss();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
