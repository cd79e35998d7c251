/*
 * Mirrors typing in a TextInputDialog onto the connected TV one change at a time. Each change is
 * compared by length with the text stored in the dialog: growth sends the final character,
 * anything else sends one delete, and the new text then becomes the stored copy. The protocol is
 * picked in the order Roku, shell, remote-command, Fire TV session; only the Roku path logs an
 * analytics event.
 */
package app.tvremote.input;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.cast.CastManager;
import app.keys.MenuAction;
import app.keys.RemoteButton2;
import app.remote.control.RemoteCommands;
import app.garralia.pairing.GarraliaControllerHelper;

import bitmap.transcode.DeviceCallbacks;

import com.connectsdk.device.ConnectableDevice;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;


import remote.client.RemoteClientHolder;

import roku.helper.RokuRemoteHelper;
import roku.helper.SendLiteralCoroutineKt;


import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TextInputWatcher implements TextWatcher {
    /**
     * owner.text is read and overwritten on every change, so it carries the state that each later
     * comparison depends on.
     */
    public final TextInputDialog owner;

    /**
     * A single static thread shared by every watcher, so Roku characters from all dialogs queue
     * behind each other.
     */
    private static final ExecutorService ROKU_SENDER = Executors.newSingleThreadExecutor();

    public TextInputWatcher(TextInputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        String newText = charSequence.toString();
        // Only length is compared: "ab" to "abc" sends "c", and "ab" to "abcd" in one change sends
        // just "d".
        if (newText.length() > owner.text.length()) {
            String lastChar = newText.substring(newText.length() - 1);
            Intrinsics.checkNotNullExpressionValue(lastChar, "this as java.lang.String).substring(startIndex)");
            ConnectableDevice device = CastManager.connectedDevice;
                if (device != null && DeviceCallbacks.isRokuDevice(device)) {
                    // The character is sent on a single background thread, in typing order,
                    // instead of inline in the text listener.
                    ROKU_SENDER.execute(() -> {
                        try {
                            // runBlocking holds the worker until sendLiteral finishes, so a slow
                            // send delays every character queued after it.
                            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SendLiteralCoroutineKt.sendLiteral(lastChar, continuation));
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that the exception cleared, so the
                            // thread's interrupted state stays visible.
                            Thread.currentThread().interrupt();
                        }
                    });

                    // Math.min(40, 12) keeps all 12 characters of the name.
                    String eventName = "zz_send_text".substring(0, Math.min(40, 12));
                    Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication instance = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(eventName, bundle);

                } else if (device != null && DeviceCallbacks.isShellDevice(device)) {
                    StringBuilder command = new StringBuilder();
                    command.append("input text ");
                    // Wrapped in single quotes so the device shell takes the character literally;
                    // a typed ' becomes ''\''' because a quote cannot sit inside single quotes.
                    command.append(shellQuote(lastChar));
                    RemoteClientHolder.sendCommand(command.toString());


                } else if (device != null && DeviceCallbacks.isRemoteCommandDevice(device)) {
                        RemoteCommands.sendText(lastChar);

                } else if (CastManager.isFireTvSession) {
                    GarraliaControllerHelper.sendText(lastChar);
                }
            } else {
                // Reached when the text shrank or kept its length; one delete key is sent per
                // change, however many characters went.
                ConnectableDevice device = CastManager.connectedDevice;
                if (device != null && DeviceCallbacks.isRokuDevice(device)) {
                  RokuRemoteHelper.INSTANCE.sendKey(MenuAction.BACKSPACE);
                } else if (device != null && DeviceCallbacks.isShellDevice(device)) {
                    RemoteClientHolder.sendCommand("input keyevent 67");
                } else if (device != null && DeviceCallbacks.isRemoteCommandDevice(device)) {
                    RemoteCommands.sendDelete();
                } else if (CastManager.isFireTvSession) {
                        GarraliaControllerHelper.buttonPress(RemoteButton2.BACKSPACE.code);
                }


            }

            // Stored after sending so the next change compares against this text; it is updated
            // even when no device matched.
            owner.text = newText;

    }

    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

}
