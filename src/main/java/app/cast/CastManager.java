/*
 * Keeps one ConnectSDK TV connection in static fields and casts photos, videos and audio to it. A
 * caller stores the device in connectedDevice and fills the callback fields. deviceListener then
 * turns ConnectSDK connection events into those callbacks and analytics events, and on loss or
 * failure into disconnect(). disconnect() resets per-protocol helper state, stops the local server
 * and clears the shared fields. castMedia either passes an http URL through or starts a
 * MediaFileHandler and builds a URL from a local IPv4 address, then hands a MediaInfo to the
 * device's MediaPlayer capability. The launch listeners write the resulting LaunchSession, and for
 * video or audio the MediaControl, back into the same fields that disconnect() clears.
 */
package app.cast;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.models.Song;

import app.remote.control.RemoteCommands;
import pairing.AndroidTvController;
import bitmap.transcode.DeviceCallbacks;
import device.DeviceTypes;
import events.AppsResetEvent;
import events.DeviceDisconnectedEvent;
import image.BitmapUtils;
import app.media.MediaType;
import app.media.PreferenceStore;
import remote.client.ClientWorker;
import remote.client.RemoteClient;
import remote.client.RemoteClientHolder;
import roku.helper.RokuRemoteHelper;
import app.remote.SamsungRemoteController;
import app.media3.MediaFileHandler;
import app.remote.pin.SonyControllerHelper;
import text.StringSlicer;
import app.util.AppUtils;
import app.garralia.pairing.GarraliaControllerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import org.java_websocket.client.WebSocketClient;

/**
 * Holds the connected ConnectSDK device and casts media to it.
 *
 * Responsibilities:
 *   - Tracks the currently connected device and its launch session.
 *   - Handles connection events through a single ConnectableDeviceListener.
 *   - Starts and stops the in-process MediaFileHandler for casting local files.
 */
public final class CastManager {

    /** Only inside [10, 16) is a successful Roku mirroring launch logged. */
    public static int rokuMirrorState = 0;

    // ── Currently connected device and streaming session ──────────────────────

    public static ConnectableDevice connectedDevice;

    public static int state = 1;

    public static Integer pendingValue;

    // ── Callbacks ─────────────────────────────────────────────────────────────

    /** Called when the device requires pairing. */
    public static Function1<? super DeviceService.PairingType, Unit> pairingCallback;

    /** Called when the connected device is ready. */
    public static Function0<Unit> deviceReadyCallback;

    /** Called with {@code false} when the connection fails or the device disconnects. */
    public static Function1<? super Boolean, Unit> disconnectCallback;

    public static Function0<Unit> connectFailedCallback;

    public static Function0<Unit> cleanupCallback;

    // ── Protocol-specific flags ───────────────────────────────────────────────

    public static boolean isFireTvSession = false;

    /**
     * Like isFireTvSession and isLgSession, this flag picks a teardown branch in disconnect() only
     * when none of the device-type checks before it matched, and disconnect() resets all three to
     * false.
     */
    public static boolean isHisenseSession = false;

    public static boolean isLgSession = false;

    /** Local HTTP server that serves the file being cast. */
    public static MediaFileHandler mediaServer;

    /** The media item currently being cast. */
    public static MediaItem currentMedia;

    /** Media transport controls returned by a successful media launch. */
    public static MediaControl mediaControl;

    /**
     * Replaced by the onSuccess of every launch listener in this class, becoming null when the
     * launch object is null, and cleared by disconnect(). A photo launch therefore replaces an
     * earlier video's session without touching mediaControl.
     */
    public static LaunchSession launchSession;

    // ──────────────────────────────────────────────────────────────────────────
    // Device connection
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Listener for the connection events of the connected device.
     */
    public static final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {

        @Override
        public final void onDeviceReady(ConnectableDevice device) {
            // Reads the static connectedDevice rather than the device argument. The delayed task
            // is scheduled only when a caller has already stored the device there and
            // DeviceTypes.isAirPlay accepts it.
            ConnectableDevice connected = connectedDevice;
            if (connected == null ? false : DeviceTypes.isAirPlay(connected)) {
                // The task runs on the main thread 500 ms later, while deviceReadyCallback below
                // is invoked immediately rather than after this delay.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new WebOsReadyTask(), 500L);
            }
            Function0<Unit> readyCallback = deviceReadyCallback;
            if (readyCallback != null) readyCallback.invoke();
        }

        @Override
        public final void onDeviceDisconnected(ConnectableDevice device) {
            // disconnect() runs first. By the time disconnectCallback receives false,
            // connectedDevice, launchSession and mediaControl are already null and
            // DeviceDisconnectedEvent has been posted.
            disconnect();

            Function1<? super Boolean, Unit> callback = disconnectCallback;
            if (callback != null) callback.invoke(Boolean.FALSE);

            // The event name is produced by StringSlicer.slice from the literal and logged with an
            // empty Bundle. Every analytics event in this class follows the same pattern.
            String eventName = StringSlicer.slice(40, 18, "zz_tv_disconnected", 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            analytics.logEvent(eventName, bundle);
        }

        @Override
        public final void onPairingRequired(ConnectableDevice device,
                                             DeviceService service,
                                             DeviceService.PairingType pairingType) {
            // Only forwards the pairing type and logs. Unlike the disconnect and failure handlers,
            // it leaves connectedDevice and the session fields in place.
            Function1<? super DeviceService.PairingType, Unit> callback = pairingCallback;
            if (callback != null) callback.invoke(pairingType);

            String eventName = StringSlicer.slice(40, 22, "zz_tv_pairing_required", 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            analytics.logEvent(eventName, bundle);
        }

        @Override
        public final void onConnectionFailed(ConnectableDevice device,
                                              ServiceCommandError error) {
            // A failed connection is handled like a disconnect: all state is torn down and
            // disconnectCallback receives false before the event is logged.
            disconnect();

            Function1<? super Boolean, Unit> callback = disconnectCallback;
            if (callback != null) callback.invoke(Boolean.FALSE);

            String eventName = StringSlicer.slice(40, 20, "zz_tv_connect_failed", 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            analytics.logEvent(eventName, bundle);

            // The error is recorded as a non-fatal Crashlytics exception only when present; the
            // analytics event above is logged either way.
            if (error != null) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
        }

        // Capability changes are ignored, so mediaControl and launchSession are not refreshed when
        // the device adds or drops capabilities.
        @Override
        public final void onCapabilityUpdated(ConnectableDevice device,
                                               List<String> added,
                                               List<String> removed) {
        }
    };

    // ──────────────────────────────────────────────────────────────────────────
    // Disconnect
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Tears down all active protocol sessions, disconnects the device, and
     * stops the local media-file server.
     */
    public static void disconnect() {
        // The branches are exclusive and checked in this order, so only the first matching
        // protocol's helper state is reset. All type checks read connectedDevice, which is why
        // they must run before it is nulled below. The Chromecast check resets RokuRemoteHelper's
        // client, channel list and power flag.
        if (isChromecastDevice()) {
            RokuRemoteHelper.client = null;
            RokuRemoteHelper.channels = EmptyList.INSTANCE;
            RokuRemoteHelper.INSTANCE.setPowerOn(true);
        } else if (isRokuDevice()) {
            RemoteClient client = RemoteClientHolder.client;
            // The old client goes to a ClientWorker on a new thread with argument 0 before the
            // holder is cleared. The worker therefore keeps its own reference after
            // RemoteClientHolder.client becomes null.
            if (client != null) new Thread(new ClientWorker(client, 0)).start();
            RemoteClientHolder.client = null;
        } else if (isAirPlayDevice()) {
            RemoteCommands.connected = false;
            RemoteCommands.apps = EmptyList.INSTANCE;
        } else if (handleSamsung()) {
            SamsungRemoteController.connected = false;

            WebSocketClient socket = SamsungRemoteController.socket;
            // The socket is closed after connected is set to false. The installed-app list is then
            // replaced with a fresh empty list, and AppsResetEvent is posted so subscribers learn
            // of the reset.
            if (socket != null) socket.close();

            SamsungRemoteController.installedApps = new ArrayList<>();
            EventBus.getDefault().post(new AppsResetEvent());
        } else if (isFireTvSession) {
            GarraliaControllerHelper.client = null;
            GarraliaControllerHelper.authToken = null;
        } else if (isLgSession) {
            SonyControllerHelper.service = null;
            SonyControllerHelper.sessionCookie = null;
        } else if (isHisenseSession) {
            AndroidTvController.getInstance().disconnect();
        }

        ConnectableDevice device = connectedDevice;
        // Only a device that still reports itself connected is told to disconnect, so when this
        // runs from onDeviceDisconnected an already-disconnected device is left alone. The
        // listener is removed in either case, so later events from that device no longer reach
        // deviceListener.
        if (device != null && device.isConnected()) {
            ConnectableDevice connected = connectedDevice;
            if (connected != null) connected.disconnect();
        }
        ConnectableDevice listenerDevice = connectedDevice;
        if (listenerDevice != null) listenerDevice.removeListener(deviceListener);

        // Clearing these fields is what makes isConnected() and the device-type accessors return
        // false afterwards. currentMedia is left as it was.
        connectedDevice = null;
        launchSession = null;
        mediaControl = null;
        isFireTvSession = false;
        isLgSession = false;
        isHisenseSession = false;

        MediaFileHandler server = mediaServer;
        // A second call finds mediaServer null and skips this step.
        if (server != null) {
            server.stop();
            mediaServer = null;
        }

        // Creates the shared PreferenceStore on first use so the put below never runs on null.
        // After every disconnect the stored value under "type_control" is 0.
        if (PreferenceStore.instance == null) PreferenceStore.instance = new PreferenceStore();
        PreferenceStore prefs = PreferenceStore.instance;
        prefs.put(0, "type_control");

        // Posted last, after all fields are cleared, so subscribers that query CastManager see the
        // disconnected state.
        EventBus.getDefault().post(new DeviceDisconnectedEvent());
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Samsung special-case logging
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Returns true when the connected device is detected as Samsung and logs
     * which detection path matched.
     */
    public static boolean handleSamsung() {
        // Without a device nothing is logged and the result is false.
        ConnectableDevice device = connectedDevice;
        if (device == null) return false;

        String manufacturer = DeviceTypes.getManufacturer(device);
        String eventName;
        Bundle bundle;
        FirebaseAnalytics analytics;

        // Three checks run in order and the first hit wins, each logging its own event:
        // manufacturer, then friendly name, then a DLNA service. Matching is a case-insensitive
        // substring test. For example, a friendly name "My SAMSUNG set" lowercases to contain
        // "samsung" and returns true at the second check. A null string counts as empty and never
        // matches.
        if ((manufacturer != null
                ? manufacturer.toLowerCase(java.util.Locale.getDefault())
                : "").contains("samsung")) {
            eventName = StringSlicer.slice(40, 23, "zz_samsung_manufacturer", 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");
            bundle = new Bundle();
            analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            analytics.logEvent(eventName, bundle);
            return true;
        }

        String friendlyName = device.getFriendlyName();
        if ((friendlyName != null
                ? friendlyName.toLowerCase(java.util.Locale.getDefault())
                : "").contains("samsung")) {
            eventName = StringSlicer.slice(40, 19, "zz_samsung_via_name", 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");
            bundle = new Bundle();
            analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            analytics.logEvent(eventName, bundle);
            return true;
        }

        // The last check needs "dlna" in the connected service names and then rejects any device
        // that another DeviceTypes test claims. A DLNA renderer that no other test recognises is
        // therefore counted here.
        String serviceNames = device.getConnectedServiceNames();
        if (!(serviceNames != null
                ? serviceNames.toLowerCase(java.util.Locale.getDefault())
                : "").contains("dlna")) return false;
        if (DeviceTypes.isChromecast(device) || DeviceTypes.isAirPlay(device)
                || DeviceTypes.isRoku(device) || DeviceTypes.isOtherPlatform(device)
                || DeviceTypes.isOtherVendor(device)) return false;

        eventName = StringSlicer.slice(40, 22, "zz_samsung_servicename", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        bundle = new Bundle();
        analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        analytics.logEvent(eventName, bundle);
        return true;
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Media casting
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Serves local files through the in-process media server and sends the
     * photo, video or audio item to the TV with the ConnectSDK MediaPlayer capability.
     */
    public static void castMedia(MediaItem item) {
        // --- Determine streaming URL ---
        String filePath = item.getPath();

        // Stop any existing media server before serving new content
        MediaFileHandler existingServer = mediaServer;
        // The previous server is stopped but stays referenced in mediaServer until a local cast
        // replaces it; an http item leaves that reference in place.
        if (existingServer != null) existingServer.stop();

        // Stored before launching because mediaLaunchListener reads currentMedia to choose between
        // the audio and video event names.
        currentMedia = item;
        String title = item.getName();
        if (title == null) title = "Acme.Cast";

        String streamUrl;

        // Any path starting with "http", "https" included, is cast as-is. No local server is
        // started, and the analytics names end in _online.
        if (filePath.startsWith("http")) {
            // Remote file – cast URL directly
            streamUrl = filePath;

            String eventName;
            Bundle bundle;
            FirebaseAnalytics analytics;
            // Ordinals 0, 1 and 2 are photo, video and audio, matching the routing at the end. Any
            // other type logs nothing here and is sent nowhere later.
            int typeOrdinal = item.getItemType().ordinal();
            if (typeOrdinal == 0) {
                eventName = StringSlicer.slice(40, 20, "zz_cast_photo_online", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                bundle = new Bundle();
                analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(eventName, bundle);
            } else if (typeOrdinal == 1) {
                eventName = StringSlicer.slice(40, 20, "zz_cast_video_online", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                bundle = new Bundle();
                analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(eventName, bundle);
            } else if (typeOrdinal == 2) {
                eventName = StringSlicer.slice(40, 20, "zz_cast_audio_online", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                bundle = new Bundle();
                analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(eventName, bundle);
            }
        } else {
            // Local file – start embedded HTTP server.
            // Photos are re-encoded with their EXIF orientation applied, except on Chromecast.
            if (item.isPhoto()) {
                // Chromecast is detected here by the service names containing "chromecast", not by
                // DeviceTypes.isChromecast. With no device, the photo is treated as non-Chromecast
                // and re-encoded.
                ConnectableDevice device = connectedDevice;
                boolean isChromecast = false;
                if (device != null) {
                    String serviceNames = device.getConnectedServiceNames();
                    isChromecast = (serviceNames != null
                                    ? serviceNames.toLowerCase(java.util.Locale.getDefault())
                                    : "").contains("chromecast");
                }
                if (!isChromecast) {
                    // Decode EXIF orientation and correct the bitmap
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    try {
                        android.media.ExifInterface exif = new android.media.ExifInterface(filePath);
                        String orientationTag = exif.getAttribute("Orientation");
                        // A missing or non-numeric Orientation tag falls back to 1, which matches
                        // no case below, so the bitmap is only re-encoded without rotation.
                        int orientation = 1; // ExifInterface.ORIENTATION_NORMAL

                        if (orientationTag != null) {
                            try {
                                orientation = Integer.parseInt(orientationTag);
                            } catch (NumberFormatException ignored) { }
                        }

                        // Only values 2, 3, 4, 6 and 8 change the bitmap; 5, 7 and any other value
                        // leave it as decoded.
                        switch (orientation) {
                            case 2: // ExifInterface.ORIENTATION_FLIP_HORIZONTAL
                                bitmap = BitmapUtils.flip(bitmap, true, false);
                                break;
                            case 3: // ExifInterface.ORIENTATION_ROTATE_180
                            // Cases 3 and 4 share this block. Case 4 flips vertically and leaves
                            // early, so degrees is used only by case 3, with a value of 180.
                            case 4: { // ExifInterface.ORIENTATION_FLIP_VERTICAL
                                float degrees = (orientation == 3) ? 180.0f : 0.0f;
                                if (orientation == 4) {
                                    bitmap = BitmapUtils.flip(bitmap, false, true);
                                    break;
                                }
                                // ROTATE_180
                                Matrix matrix = new Matrix();
                                matrix.postRotate(degrees);
                                // createBitmap with the matrix and filtering on returns a new
                                // bitmap. A 180-degree turn keeps the width and height.
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                break;
                            }
                            case 6: { // ExifInterface.ORIENTATION_ROTATE_90
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90.0f);
                                // A quarter turn swaps the dimensions, so a 4000x3000 source
                                // becomes 3000x4000; case 8 below does the same with 270 degrees.
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                break;
                            }
                            case 8: { // ExifInterface.ORIENTATION_ROTATE_270
                                Matrix matrix = new Matrix();
                                matrix.postRotate(270.0f);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                break;
                            }
                        }

                        String fileName = item.getName();
                        // The cache file keeps the item's name even though its content is written
                        // as JPEG at quality 100, which matches the image/jpeg type sent later.
                        if (fileName == null) fileName = "temp.png";

                        // Write corrected bitmap to cache directory
                        File cacheDir = RemoteApplication.Companion.getInstance().getCacheDir();
                        File outputFile = new File(cacheDir, fileName);
                        // Opening the stream creates or truncates the file, so casting another
                        // item with the same name overwrites the earlier copy. The finally block
                        // closes the stream even if compress throws.
                        FileOutputStream fos = new FileOutputStream(outputFile);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } finally {
                            fos.close();
                        }

                        // Build the local in-process HTTP URL
                        String cachePath = RemoteApplication.Companion.getInstance()
                                .getApplicationContext().getCacheDir().toString();
                        // filePath switches to the cached copy only after the file is written. Any
                        // exception before this leaves the original path in place, so the
                        // untouched file is served.
                        String fullPath = cachePath + File.separator + fileName;
                        filePath = fullPath; // path is used for the local HTTP URL
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // The same port value is used both for the server and for the URL built below.
            int port = RemoteApplication.Companion.getInstance().getResources().getInteger(R.integer.local_port);

            // A new server is created on every local cast, with filePath and mediaType assigned
            // before start() is called.
            MediaFileHandler handler = new MediaFileHandler(port);
            mediaServer = handler;
            MediaType mediaType = item.getItemType();
            handler.filePath = filePath;
            handler.mediaType = mediaType;

            MediaFileHandler newServer = mediaServer;
            if (newServer != null) {
                try {
                    // A checked exception from start() leaves castMedia unchanged through rethrow.
                    // That skips the URL, analytics and launch steps while mediaServer still holds
                    // the new handler.
                    newServer.start();
                } catch (Exception ex) {
                    // start() may declare a checked exception; pass it on unchanged
                    throw rethrow(ex);
                }
            }

            String localIp = getLocalIpAddress();
            // Uri.encode with "/" allowed escapes everything unsafe except slashes, so
            // "/storage/My Pic.jpg" becomes "/storage/My%20Pic.jpg". No slash is inserted after
            // the port, so an absolute filePath supplies it.
            streamUrl = "http://" + localIp + ":" + port + Uri.encode(filePath, "/");

            int typeOrdinal = item.getItemType().ordinal();
            String eventName;
            Bundle bundle;
            FirebaseAnalytics analytics;
            if (typeOrdinal == 0) {
                eventName = StringSlicer.slice(40, 19, "zz_cast_photo_local", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                bundle = new Bundle();
                analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(eventName, bundle);
            } else if (typeOrdinal == 1) {
                eventName = StringSlicer.slice(40, 19, "zz_cast_video_local", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                bundle = new Bundle();
                analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(eventName, bundle);
            } else if (typeOrdinal == 2) {
                eventName = StringSlicer.slice(40, 19, "zz_cast_audio_local", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                bundle = new Bundle();
                analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(eventName, bundle);
            }
        }

        // --- Route to the correct ConnectSDK capability ---
        int typeOrdinal = item.getItemType().ordinal();
        // Routing uses the same ordinals as the logging above. With no device or no MediaPlayer
        // capability, nothing is sent and no launch listener is called, though a local server may
        // already be running.
        if (typeOrdinal == 0) {
            // Photo
            MediaInfo mediaInfo = new MediaInfo.Builder(streamUrl, "image/jpeg")
                    .setTitle(title)
                    .setIcon(streamUrl)
                    .build();
            ConnectableDevice device = connectedDevice;
            if (device != null) {
                MediaPlayer player = device.getCapability(MediaPlayer.class);
                if (player != null) player.displayImage(mediaInfo, photoLaunchListener);
            }
        } else if (typeOrdinal == 1) {
            // Video
            MediaInfo mediaInfo = new MediaInfo.Builder(streamUrl, "video/mp4")
                    .setTitle(title)
                    .setIcon("https://developers.google.com/cast/images/audio_video_lp.png")
                    .setDescription("Cast video from Acme")
                    .build();
            ConnectableDevice device = connectedDevice;
            if (device != null) {
                MediaPlayer player = device.getCapability(MediaPlayer.class);
                // The true argument asks ConnectSDK to loop playback. On success,
                // mediaLaunchListener stores both the session and the MediaControl.
                if (player != null) player.playMedia(mediaInfo, true, mediaLaunchListener);
            }
        } else if (typeOrdinal == 2) {
            // Audio – use the artist as description if the item is a Song
            Song songItem = (item instanceof Song) ? (Song) item : null;
            // A Song with an artist uses the artist as its description; any other item, or a Song
            // without an artist, gets the fixed text.
            String description = (songItem != null && songItem.getArtist() != null)
                    ? songItem.getArtist()
                    : "Play Online";
            MediaInfo mediaInfo = new MediaInfo.Builder(streamUrl, "audio/mp3")
                    .setTitle(title)
                    .setDescription(description)
                    .build();
            ConnectableDevice device = connectedDevice;
            if (device != null) {
                MediaPlayer player = device.getCapability(MediaPlayer.class);
                if (player != null) player.playMedia(mediaInfo, true, mediaLaunchListener);
            }
        }
    }

    /**
     * Returns the first non-loopback address of any network interface that
     * AppUtils reports as IPv4, or an empty string.
     */
    public static String getLocalIpAddress() {
        // Any exception ends the search with an empty string, including the one from
        // Collections.list when no interface enumeration is returned.
        try {
            Iterable<NetworkInterface> interfaces =
                    Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : interfaces) {
                Enumeration<InetAddress> addresses = ni.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();
                    // Loopback addresses are skipped. The first non-loopback address that AppUtils
                    // turns into a non-null IPv4 string wins, in the enumeration order of
                    // interfaces and then addresses.
                    if (!addr.isLoopbackAddress()) {
                        String ipv4 = AppUtils.getIpv4Address(addr);
                        if (ipv4 != null) return ipv4;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Capability accessors
    // ──────────────────────────────────────────────────────────────────────────

    /** Returns true when a device is selected. */
    public static boolean isSamsungDevice() {
        // Delegates to handleSamsung(), so each call also logs the matching detection event to
        // analytics.
        return handleSamsung();
    }

    public static boolean isConnected() {
        // Only checks that a device is stored; it does not ask the device whether its link is
        // still up.
        return connectedDevice != null;
    }

    public static boolean isRokuDevice() {
        ConnectableDevice device = connectedDevice;
        // Returns false when no device is stored, so once disconnect() clears connectedDevice
        // every type accessor reports false.
        return device != null && DeviceTypes.isRoku(device);
    }

    public static boolean isAirPlayDevice() {
        ConnectableDevice device = connectedDevice;
        return device != null && DeviceTypes.isAirPlay(device);
    }

    public static boolean isChromecastDevice() {
        ConnectableDevice device = connectedDevice;
        return device != null && DeviceTypes.isChromecast(device);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // MediaPlayer listeners
    // ──────────────────────────────────────────────────────────────────────────

    /** MediaPlayer.LaunchListener for photo display launches. */
    public static final MediaPlayer.LaunchListener photoLaunchListener =
            new MediaPlayer.LaunchListener() {
                @Override
                public final void onSuccess(MediaPlayer.MediaLaunchObject launchObj) {
                    // Photos keep only the session. mediaControl keeps whatever an earlier video
                    // or audio launch stored.
                    launchSession = (launchObj != null) ? launchObj.launchSession : null;

                    String eventName = StringSlicer.slice(40, 23, "zz_cast_photo_succeeded", 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    analytics.logEvent(eventName, bundle);
                }

                @Override
                public final void onError(ServiceCommandError error) {
                    String eventName = StringSlicer.slice(40, 20, "zz_cast_photo_failed", 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    analytics.logEvent(eventName, bundle);

                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }
            };

    /** MediaPlayer.LaunchListener for video/audio playback launches. */
    public static final MediaPlayer.LaunchListener mediaLaunchListener =
            new MediaPlayer.LaunchListener() {
                @Override
                public final void onSuccess(MediaPlayer.MediaLaunchObject launchObj) {
                    // Both fields are replaced together and become null when the launch object is
                    // null.
                    launchSession = (launchObj != null) ? launchObj.launchSession : null;
                    mediaControl  = (launchObj != null) ? launchObj.mediaControl  : null;

                    MediaItem item = currentMedia;
                    String eventName;
                    Bundle bundle;
                    FirebaseAnalytics analytics;
                    // The name is chosen from currentMedia as it is when the callback arrives, so
                    // a castMedia call made in between decides which event is logged. A null item
                    // counts as video.
                    if (item != null && item.isAudio()) {
                        eventName = StringSlicer.slice(40, 23, "zz_cast_audio_succeeded", 0,
                                "this as java.lang.String…ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        analytics.logEvent(eventName, bundle);
                    } else {
                        eventName = StringSlicer.slice(40, 23, "zz_cast_video_succeeded", 0,
                                "this as java.lang.String…ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        analytics.logEvent(eventName, bundle);
                    }
                }

                @Override
                public final void onError(ServiceCommandError error) {
                    MediaItem item = currentMedia;
                    String eventName;
                    Bundle bundle;
                    FirebaseAnalytics analytics;
                    if (item != null && item.isAudio()) {
                        eventName = StringSlicer.slice(40, 20, "zz_cast_audio_failed", 0,
                                "this as java.lang.String…ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        analytics.logEvent(eventName, bundle);
                    } else {
                        eventName = StringSlicer.slice(40, 20, "zz_cast_video_failed", 0,
                                "this as java.lang.String…ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        analytics.logEvent(eventName, bundle);
                    }

                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }
            };

    /** MediaPlayer.LaunchListener for screen-mirroring launches. */
    public static final MediaPlayer.LaunchListener mirrorLaunchListener =
            new MediaPlayer.LaunchListener() {
                @Override
                public final void onSuccess(MediaPlayer.MediaLaunchObject launchObj) {
                    // Mirroring stores only the session and leaves mediaControl unchanged.
                    launchSession = (launchObj != null) ? launchObj.launchSession : null;

                    String eventName = StringSlicer.slice(40, 22, "zz_mirror_successfully", 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    analytics.logEvent(eventName, bundle);
                }

                @Override
                public final void onError(ServiceCommandError error) {
                    String eventName = StringSlicer.slice(40, 16, "zz_mirror_failed", 0,
                            "this as java.lang.String…ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    analytics.logEvent(eventName, bundle);

                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }
            };

    /** MediaPlayer.LaunchListener for Roku screen-mirroring launches. */
    public static final RokuMirrorListener rokuMirrorListener = new RokuMirrorListener();

    /**
     * Named listener class for Roku mirroring launches, held in rokuMirrorListener. Its success
     * event depends on the shared rokuMirrorState.
     */
    public static final class RokuMirrorListener implements MediaPlayer.LaunchListener {

        @Override
        public final void onSuccess(MediaPlayer.MediaLaunchObject launchObj) {
            launchSession = (launchObj != null) ? launchObj.launchSession : null;

            // The lower bound is inclusive and the upper exclusive, so states 10 and 15 log while
            // 16 does not. The session is stored in every case.
            if (rokuMirrorState >= 10 && rokuMirrorState < 16) {
                String eventName = StringSlicer.slice(40, 27, "zz_mirroring_roku_succeeded", 0,
                        "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(eventName, bundle);
            }
        }

        @Override
        public final void onError(ServiceCommandError error) {
            // Unlike the success path, failure is logged whatever rokuMirrorState holds, right
            // after the error is recorded.
            if (error != null) {
                FirebaseCrashlytics.getInstance().recordException(error);
            }
            String eventName = StringSlicer.slice(40, 24, "zz_mirroring_roku_failed", 0,
                    "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            analytics.logEvent(eventName, bundle);
        }
    }

    /** Rethrows any throwable without wrapping it or declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. T is
        // inferred as unchecked at the call site, which lets a checked exception escape without a
        // throws clause. The RuntimeException return type lets callers write throw rethrow(ex) so
        // the compiler sees that branch end.
        throw (T) thrown;
    }
}
