/*
 * Receives the TV's replies on the remote channel, logs milestones to Firebase Analytics and
 * updates SamsungRemoteController's static state. Each text message goes to four handlers in turn,
 * and the first one whose marker string it contains handles it. An accept saves the pairing token,
 * sets connected and requests the app list. The app-list reply stores the apps, picks the featured
 * ones and requests icons, and icon replies attach images and count toward AppsLoadedEvent. Binary
 * frames are ignored, and a close clears connected only for the current socket.
 */
package app.remote;

import android.os.Bundle;

import app.cast.CastManager;
import app.event.AppsLoadedEvent;
import app.event.ConnectedEvent;
import app.media.PreferenceStore;

import com.connectsdk.device.ConnectableDevice;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.remotesdk.samsung.response.SsConnectData;
import solmenia.app.tvremote.models.SsApp;
import solmenia.app.tvremote.models.SsAppsData;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;


import org.json.JSONObject;
import org.java_websocket.handshake.ServerHandshake;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;





public final class SamsungSocket extends WebSocketClient {

    public SamsungSocket(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // Math.min(40, 24) is 24, the name's full length, so nothing is cut; the other event names
        // follow the same pattern.
        String eventName = "zz_new_connected_samsung".substring(0, Math.min(40, 24));
        Bundle params = new Bundle();

        RemoteApplication applicationContext = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = applicationContext.firebaseAnalytics;
        firebaseAnalytics.logEvent(eventName, params);
    }

    @Override
    public void onMessage(String message) {
        // Matching is by plain substring on the raw text, so a message carrying several markers
        // goes to the first handler in this order; messages that match none are dropped.
        if (handleAuthorized(message)) return;
        if (handleAppList(message)) return;
        if (handleAppIcon(message)) return;
        if (handleNoAuthorized(message)) return;

    }

    private boolean handleAuthorized(String message) {
        String eventName;
        Bundle params;
        FirebaseAnalytics firebaseAnalytics;
        // The false argument makes the match case-sensitive.
        if (StringsKt.contains(message, "ms.channel.connect", false)) {
            eventName = "zz_user_accept_samsung".substring(0, Math.min(40, 22));

            params = new Bundle();

            RemoteApplication applicationContext = RemoteApplication.Companion.getInstance();
            firebaseAnalytics = applicationContext.firebaseAnalytics;
            firebaseAnalytics.logEvent(eventName, params);

            // Set before the token is saved, so a failure while parsing or storing the token still
            // leaves the session marked connected.
            SamsungRemoteController.connected = true;

            try {
                ConnectableDevice device = CastManager.connectedDevice;
                // The token is filed under the address of CastManager's connected device; with no
                // such device it is not saved.
                String ipAddress = device != null ? device.getIpAddress() : null;
                if (ipAddress != null) {
                    SsConnectData ssConnectData = new Gson().fromJson(message, SsConnectData.class);
                    // When the reply carries no token, any token saved earlier for this address is
                    // kept.
                    if (ssConnectData.getData().getToken() != null) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                        }

                        PreferenceStore preferenceStore = PreferenceStore.instance;
                        // The pairing token is stored per TV address.
                        Map<String, String> tokens = MapsKt.toMutableMap(preferenceStore.getSavedTokens());
                        // An existing entry for the same address is overwritten, so only the
                        // latest token per TV is kept.
                        tokens.put(ipAddress, ssConnectData.getData().getToken());

                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = new PreferenceStore();
                        }
                        PreferenceStore instance = PreferenceStore.instance;
                        // The whole map is written back as one JSON object string under
                        // "ss_connected_token".
                        instance.put(new JSONObject(tokens).toString(), "ss_connected_token");
                    }
                }
            } catch (Exception e) {
                // Any parsing or storage error is only printed; the connection still goes on.
                e.printStackTrace();
            }

            // connected is now true, so this sends the app request unless a cached list can be
            // reused.
            SamsungRemoteController.fetchInstalledApps(false);
            EventBus.getDefault().post(new ConnectedEvent());
            return true;
        }
        return false;
    }

    private boolean handleAppList(String message) {
        // A launch acknowledgement is only logged.
        if (StringsKt.contains(message, "ed.apps.launch", false)) {
            String eventName = "zz_launch_installed_app".substring(0, Math.min(40, 23));

            Bundle params = new Bundle();
            RemoteApplication applicationContext = RemoteApplication.Companion.getInstance();
            FirebaseAnalytics firebaseAnalytics = applicationContext.firebaseAnalytics;
            firebaseAnalytics.logEvent(eventName, params);
            return true;
        } else if (StringsKt.contains(message, "ed.installedApp.get", false)) {
            String eventName;
            FirebaseAnalytics firebaseAnalytics;
            Bundle params;
            try {
                SsAppsData ssAppsData = new Gson().fromJson(message, SsAppsData.class);
                ArrayList<SsApp> apps = ssAppsData.getData().getApps();
                // Stored before the scan, so requestIcons below works on the new list.
                SamsungRemoteController.installedApps = apps;
                for (SsApp app : ssAppsData.getData().getApps()) {
                    // Locale.ROOT keeps the match independent of the device language.
                    String lowerCase = app.getName().toLowerCase(Locale.ROOT);

                    // The three checks are exclusive; if two apps share a name, the later one
                    // wins.
                    if (lowerCase.equals("netflix")) {
                        SamsungRemoteController.netflixApp = app;
                    } else {
                        String lowerCase2 = app.getName().toLowerCase(Locale.ROOT);

                        if (lowerCase2.equals("youtube")) {
                            SamsungRemoteController.youtubeApp = app;
                        } else {
                            String lowerCase3 = app.getName().toLowerCase(Locale.ROOT);

                            if (lowerCase3.equals("apple tv")) {
                                SamsungRemoteController.appleTvApp = app;
                            }
                        }
                    }
                }

                // With an empty list, requestIcons posts AppsLoadedEvent itself, since no icon
                // reply will come.
                SamsungRemoteController.requestIcons();

                String eventName2 = "zz_fetched_installed_app".substring(0, Math.min(40, 24));

                Bundle params2 = new Bundle();
                RemoteApplication applicationContext2 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics2 = applicationContext2.firebaseAnalytics;
                firebaseAnalytics2.logEvent(eventName2, params2);
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();

                eventName = "zz_fetch_app_error".substring(0, Math.min(40, 18));

                params = new Bundle();
                RemoteApplication applicationContext3 = RemoteApplication.Companion.getInstance();
                firebaseAnalytics = applicationContext3.firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, params);

                // Reached, for example, when the reply has no apps array: installedApps has just
                // been set to null, the loop throws, and an empty list restores it so that later
                // size() calls work.
                if (SamsungRemoteController.installedApps == null) {
                    SamsungRemoteController.installedApps = new ArrayList<>();
                }
                // Posted even on failure so that listeners waiting for the list are released.
                EventBus.getDefault().post(new AppsLoadedEvent());
            }
            return true;
        }
        return false;
    }

    private boolean handleAppIcon(String message) {
        if (StringsKt.contains(message, "ed.apps.icon", false)) {
            try {

                // A reply missing data, iconPath or imageBase64 throws here and is caught, but it
                // still counts below.
                JSONObject jsonObject = new JSONObject(message).getJSONObject("data");
                String string = jsonObject.getString("iconPath");
                String string2 = jsonObject.getString("imageBase64");
                // Only the first app with this icon path receives the image.
                for (SsApp ssApp : SamsungRemoteController.installedApps) {
                    if (Objects.equals(ssApp.getIcon(), string)) {
                        ssApp.setImageBase64(string2);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every icon reply counts, matched or not; with three apps the event is posted on the
            // third reply, and again on any further reply, since the test is >=.
            SamsungRemoteController.iconsReceived += 1;
            if (SamsungRemoteController.iconsReceived >= SamsungRemoteController.installedApps.size()) {
                EventBus.getDefault().post(new AppsLoadedEvent());
            }
            return true;
        }
        return false;
    }

    private boolean handleNoAuthorized(String message) {
        // A refusal is only logged; connected and the socket stay as they are.
        if (StringsKt.contains(message, "No Authorized", false)) {
            String eventName = "zz_no_authorized_samsung".substring(0, Math.min(40, 24));

            Bundle params = new Bundle();
            RemoteApplication applicationContext = RemoteApplication.Companion.getInstance();
            FirebaseAnalytics firebaseAnalytics = applicationContext.firebaseAnalytics;
            firebaseAnalytics.logEvent(eventName, params);
            return true;
        }
        return false;
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // A socket that closes after connect has replaced it leaves the new session's flag alone.
        if (SamsungRemoteController.socket == this) {
            SamsungRemoteController.connected = false;
        }
    }

    @Override
    public void onError(Exception ex) {
        // Errors are only printed; this method does not change connected.
        ex.printStackTrace();
    }
}
