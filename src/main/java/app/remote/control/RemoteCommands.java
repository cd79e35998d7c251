/*
 * Holds static remote-control state and sends single commands to the device in
 * CastManager.connectedDevice. Each send method looks up the matching capability on that device
 * and issues the command only when both the device and the capability exist. It then logs one
 * analytics event, whether or not a command went out. The static fields hold a connection flag,
 * the app and external input lists, and three app id constants.
 */
package app.remote.control;

import android.os.Bundle;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.TextInputControl;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.LGApp;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RemoteCommands {
    public static boolean connected;
    public static List<LGApp> apps = EmptyList.INSTANCE;
    /**
     * Both apps and externalInputs start as the shared empty list, so
     * readers see an empty list rather than null before the first fetch.
     */
    public static List<? extends ExternalInputInfo> externalInputs = EmptyList.INSTANCE;
    public static String netflixAppId = "netflix";
    public static String youtubeAppId = "youtube.leanback.v4";
    public static String appleTvAppId = "com.apple.appletv";

    /**
     * Launches the app with the given id through the device's launcher, without a result listener.
     * A null appId makes checkNotNullParameter throw before anything is sent.
     */
    public static void launchApp(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        ConnectableDevice connectedDevice = CastManager.connectedDevice;
        if(connectedDevice != null) {
            Launcher launcher = connectedDevice.getCapability(Launcher.class);
            if(launcher != null) {
                launcher.launchApp(appId, null);
            }
        }

        // Event names are capped at 40 characters, and this 18-character name passes through
        // unchanged. Every method below uses the same pattern with its own name length.
        String eventName = "zz_send_launch_app".substring(0, Math.min(40, 18));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if(analytics == null) {
            // Throws when the application's analytics instance was never set. In that case a
            // command already sent above is still followed by the exception.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }

        analytics.logEvent(eventName, bundle);
    }

    /**
     * Sends one key press without a result listener. With no device or no key control, the key is
     * dropped and only the event is logged.
     */
    public static void sendKeyCode(KeyControl.KeyCode keyCode) {
        ConnectableDevice connectedDevice = CastManager.connectedDevice;
        if(connectedDevice != null) {
            KeyControl keyControl = connectedDevice.getCapability(KeyControl.class);
            if(keyControl != null) {
                keyControl.sendKeyCode(keyCode, null);
            }
        }

        // The key press event is logged without any parameters, so the bundle carries no key code.
        String eventName = "zz_send_key_press".substring(0, Math.min(40, 17));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if(analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }

        analytics.logEvent(eventName, bundle);
    }

    /**
     * Forwards a scroll of dx, dy to the device's mouse control exactly as given. Nothing is
     * scaled or clamped here.
     */
    public static void sendMouseScroll(double dx, double dy) {
        ConnectableDevice connectedDevice = CastManager.connectedDevice;
        if(connectedDevice != null) {
            MouseControl mouseControl = connectedDevice.getCapability(MouseControl.class);
            if(mouseControl != null) {
                mouseControl.scroll(dx, dy);
            }
        }

        String eventName = "zz_send_mouse_scroll".substring(0, Math.min(40, 20));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if(analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }

        analytics.logEvent(eventName, bundle);
    }

    /**
     * Sends one delete through the device's text input control. sendEnter below follows the same
     * steps for the enter action.
     */
    public static void sendDelete() {
        ConnectableDevice connectedDevice = CastManager.connectedDevice;
        if(connectedDevice != null) {
            TextInputControl textInputControl = connectedDevice.getCapability(TextInputControl.class);
            if(textInputControl != null) {
                textInputControl.sendDelete();
            }
        }

        String eventName = "zz_send_delete".substring(0, Math.min(40, 14));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if(analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }

        analytics.logEvent(eventName, bundle);
    }

    /**
     * Sends enter only through the text input capability, not as a key code, so a device without
     * text input gets nothing.
     */
    public static void sendEnter() {
        ConnectableDevice connectedDevice = CastManager.connectedDevice;
        if(connectedDevice != null) {
            TextInputControl textInputControl = connectedDevice.getCapability(TextInputControl.class);
            if(textInputControl != null) {
                textInputControl.sendEnter();
            }
        }

        String eventName = "zz_send_enter".substring(0, Math.min(40, 13));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if(analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }

        analytics.logEvent(eventName, bundle);
    }

    /**
     * Sends text through the device's text input as given. No null check is made on text here.
     */
    public static void sendText(String text) {
        ConnectableDevice connectedDevice = CastManager.connectedDevice;
        if(connectedDevice != null) {
            TextInputControl textInputControl = connectedDevice.getCapability(TextInputControl.class);
            if(textInputControl != null) {
                textInputControl.sendText(text);
            }
        }

        // The event records only that text was sent, not its content or length.
        String eventName = "zz_send_text".substring(0, Math.min(40, 12));
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if(analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }

        analytics.logEvent(eventName, bundle);
    }
}
