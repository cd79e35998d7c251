/*
 * Handles the two buttons of a PIN dialog, and which constructor built the listener decides the
 * button. Submit logs an analytics event, passes the trimmed PIN with the IP address and id to
 * SonyControllerHelper.attemptAuth, and hides the keyboard. Cancel hides the keyboard and logs a
 * cancel event. It then sends an attempt with the fixed value "xxxx" and no callback, and calls
 * the completion with false.
 */
package app.remote.pin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;


import solmenia.app.tvremote.application.RemoteApplication;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class PinDialogClickListener implements DialogInterface.OnClickListener {
    // 0 = submit the entered PIN, 1 = cancel the PIN input
    public final int mode;
    public final EditText editText;
    public final InputMethodManager inputMethodManager;
    public final String ipAddress;
    public final String id;
    public final Function2 completion;

    /**
     * The parameter order, not a flag argument, selects the mode: this order builds a submit
     * listener.
     */
    public PinDialogClickListener(EditText editText, String ipAddress, String id, Function2 completion, InputMethodManager inputMethodManager) {
        this.mode = 0;
        this.editText = editText;
        this.ipAddress = ipAddress;
        this.id = id;
        this.completion = completion;
        this.inputMethodManager = inputMethodManager;
    }

    /**
     * This parameter order builds a cancel listener.
     */
    public PinDialogClickListener(InputMethodManager inputMethodManager, EditText editText, String ipAddress, String id, Function2 completion) {
        this.mode = 1;
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
        this.ipAddress = ipAddress;
        this.id = id;
        this.completion = completion;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(mode){
            case 0: {
                EditText editText = this.editText;
                String ipAddress = this.ipAddress;
                String id = this.id;
                Function2 completion = this.completion;
                InputMethodManager inputMethodManager = this.inputMethodManager;
                // Throws if any captured value is null, before anything is logged or sent.
                Intrinsics.checkNotNullParameter(editText, "$editText");
                Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(completion, "$completion");
                Intrinsics.checkNotNullParameter(inputMethodManager, "$imm");
                // The 24-character name is under the 40-character cap, so it is logged unchanged.
                String eventName = "zz_sony_submit_input_pin";
                String substring = eventName.substring(0, Math.min(eventName.length(), 40));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // Logging comes first, so a null analytics field throws before the PIN is sent or
                // the keyboard is hidden.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(substring, bundle);
                    // The completion is handed to attemptAuth rather than called here, and the PIN
                    // is trimmed of surrounding whitespace.
                    SonyControllerHelper.attemptAuth(ipAddress, id, editText.getText().toString().trim(), completion);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            default: {
                InputMethodManager inputMethodManager = this.inputMethodManager;
                View view = this.editText;
                String ipAddress = this.ipAddress;
                String id = this.id;
                Function2 completion = this.completion;
                Intrinsics.checkNotNullParameter(inputMethodManager, "$imm");
                Intrinsics.checkNotNullParameter(view, "$editText");
                Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(completion, "$completion");
                // The keyboard is hidden first, so it is hidden even if the analytics lookup below
                // throws.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String eventName = "zz_sony_cancel_input";
                String substring2 = eventName.substring(0, Math.min(eventName.length(), 40));
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(substring2, bundle2);
                    SonyControllerHelper.attemptAuth(ipAddress, id, "xxxx", null);
                    // The completion gets false and a null second argument at once, without
                    // waiting for the attempt above.
                    completion.invoke(Boolean.FALSE, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
    }
}
