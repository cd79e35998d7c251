/*
 * Drives a TV's remote-control WebSocket through static state shared with SamsungSocket. connect
 * opens the socket with any token saved for that address. Once the socket's handler sees the TV
 * accept, it sets connected and calls fetchInstalledApps, whose reply leads to requestIcons. The
 * socket counts icon replies in iconsReceived and then posts AppsLoadedEvent. Every command is
 * built as a map and passed to sendEmit, which wraps it as JSON {method, params} and drops it when
 * the socket is not open.
 */
package app.remote;

import android.os.Bundle;
import android.util.Base64;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.SsApp;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import app.event.AppsLoadedEvent;
import app.media.PreferenceStore;
import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import androidx.activity.Utils2;



public final class SamsungRemoteController {
    /**
     * Replaced on each connect; SamsungSocket.onClose checks against it so that only the current
     * socket clears connected.
     */
    public static SamsungSocket socket;
    public static boolean connected;
    /**
     * Icon replies counted since the last requestIcons; SamsungSocket posts AppsLoadedEvent once
     * this reaches installedApps.size().
     */
    public static int iconsReceived;

    public static ArrayList<SsApp> installedApps = new ArrayList<>();

    /**
     * Fallback entries; SamsungSocket replaces each one with the TV's app whose name matches
     * case-insensitively.
     */
    public static SsApp netflixApp = new SsApp("3201907018807", 2, "", "Netflix", null, false);
    public static SsApp youtubeApp = new SsApp("111299001912", 2, "", "YouTube", null, false);
    public static SsApp appleTvApp = new SsApp("3201807016597", 1, "", "Apple TV", null, false);
    /**
     * Opens the remote channel of the TV at ipAddress, presenting the token it gave on an earlier
     * connection so the TV does not ask the viewer again.
     */
    public static void connect(String ipAddress) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        // Null when this address has no saved token, and then the token parameter is left out of
        // the URL.
        String token = PreferenceStore.instance.getSavedTokens().get(ipAddress);
        // The Base64 name is URL-encoded as well, since Base64 output may contain +, / and =.
        String name = Base64.encodeToString("TV Remote".getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        try {
            String url = "ws://" + ipAddress + ":8001/api/v2/channels/samsung.remote.control?name="
                    + URLEncoder.encode(name, "UTF-8")
                    + (token != null ? "&token=" + URLEncoder.encode(token, "UTF-8") : "");
            if (socket != null) {
                socket.close();
            }
            // Reset here too, because the old socket's onClose may run after socket is reassigned,
            // and then it no longer matches.
            connected = false;
            socket = new SamsungSocket(new URI(url));
            // connect returns at once; onOpen and onMessage arrive later on the client's own
            // thread.
            socket.connect();
        } catch (URISyntaxException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset before sending so that replies counted in an earlier round cannot end this round
     * early.
     */
    public static void requestIcons() {
        iconsReceived = 0;
        // With no apps no icon reply comes, so the list is complete now.
        if (installedApps.isEmpty()) {
            EventBus.getDefault().post(new AppsLoadedEvent());
        }
        for (SsApp app : installedApps) {
            // Each request goes out as
            // {"method":"ms.channel.emit","params":{"data":{"iconPath":...},"event":"ed.apps.icon","to":"host"}},
            // one per app.
            HashMap params = Utils2.mapOf("iconPath", app.getIcon());

            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("data", params);
            paramsMap.put("event", "ed.apps.icon");
            paramsMap.put("to", "host");

            SamsungRemoteController.sendEmit(paramsMap, "ms.channel.emit");
        }
    }
    public static void fetchInstalledApps(boolean refresh) {
        // When not connected, an AppsLoadedEvent is still posted, so listeners finish with the
        // list they already have.
        if (connected) {
            if (!installedApps.isEmpty() && !refresh) {
                EventBus.getDefault().post(new AppsLoadedEvent());
                return;
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("data", "");
            params.put("event", "ed.installedApp.get");
            params.put("to", "host");

            SamsungRemoteController.sendEmit(params, "ms.channel.emit");
            // Math.min(40, 20) is 20, the string's own length, so the full event name is kept.
            String s = "zz_get_installed_app".substring(0, Math.min(40, 20));
            Bundle bundle = new Bundle();

            RemoteApplication applicationContext = RemoteApplication.Companion.getInstance();
            FirebaseAnalytics firebaseAnalytics = applicationContext.firebaseAnalytics;
            firebaseAnalytics.logEvent(s, bundle);
        } else {
            EventBus.getDefault().post(new AppsLoadedEvent());
        }
    }
    public static void launchApp(SsApp ssApp) {
        // App type 2 launches as DEEP_LINK; any other value launches as NATIVE_LAUNCH.
        String appType = ssApp.getAppType() == 2 ? "DEEP_LINK" : "NATIVE_LAUNCH";

        HashMap<String, Object> data = new HashMap<>();
        data.put("action_type", appType);
        data.put("appId", ssApp.getAppId());

        HashMap<String, Object> params = new HashMap<>();
        params.put("data", data);
        params.put("event", "ed.apps.launch");
        params.put("to", "host");

        SamsungRemoteController.sendEmit(params, "ms.channel.emit");
        String s = "zz_send_launch_app".substring(0, Math.min(40, 18));

        Bundle bundle = new Bundle();

        RemoteApplication applicationContext = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = applicationContext.firebaseAnalytics;
        firebaseAnalytics.logEvent(s, bundle);
    }

    public static void sendText(String text) {
        HashMap<String, String> params = new HashMap<>();
        Charset forName = Charset.forName("UTF-8");

        byte[] bytes = text.getBytes(forName);
        // Flag 0 is Base64.DEFAULT, which adds line breaks to the output, unlike the NO_WRAP used
        // in connect.
        String base64 = Base64.encodeToString(bytes, 0);

        params.put("Cmd", base64);
        params.put("DataOfCmd", "base64");
        params.put("TypeOfRemote", "SendInputString");

        SamsungRemoteController.sendEmit(params, "ms.remote.control");

        String s = "zz_send_text".substring(0, Math.min(40, 12));

        Bundle bundle = new Bundle();

        RemoteApplication applicationContext = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = applicationContext.firebaseAnalytics;
        firebaseAnalytics.logEvent(s, bundle);
    }

    /** Clicks a remote key, given by its KEY_ name. */
    public static void sendKey(String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Cmd", "Click");
        params.put("DataOfCmd", key);
        params.put("Option", "false");
        params.put("TypeOfRemote", "SendRemoteKey");

        SamsungRemoteController.sendEmit(params, "ms.remote.control");
    }

    /**
     * A raw HashMap lets both the String maps and the Object maps built above be passed in.
     */
    public static void sendEmit(HashMap params, String method) {
        HashMap<String, Object> emit = new HashMap<>();
        emit.put("method", method);
        emit.put("params", params);
        String s = new Gson().toJson(emit).toString();
        WebSocketClient client = socket;
        // Messages are only sent while the socket is open.
        if (client == null || !client.isOpen()) {
            return;
        }

        // The static field is read again and null-checked because another thread may replace it
        // after the open check.
        WebSocketClient openClient = socket;
        if (openClient != null) {
            openClient.send(s);
        }
    }
}
