// Stand-in for ConnectSDK's DeviceService (ConnectSDK is not served): one service of a discovered device, reached
// over HTTP at the address its discovery answer gave (protocol: com.connectsdk.service.command.HttpCommand).
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.HttpCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Serves every device service over one HTTP JSON API through HttpCommand: media, control and
 * volume calls become single requests and subscriptions become one-second polls. In ConnectSDK,
 * DeviceService is instead the base of services that each speak their own device protocol.
 */
public class DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE, MIXED
    }

    private final String serviceName;
    private final String ipAddress;
    private final int port;
    private final List<Future<?>> subscriptions = new ArrayList<>();
    private volatile boolean connected;

    public DeviceService(String serviceName, String ipAddress, int port) {
        this.serviceName = serviceName;
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Blocks on an HTTP request and returns the pairing type, and marks the service connected only
     * when that type is NONE. ConnectSDK's connect returns nothing and reports success or a
     * pairing need through a listener.
     */
    public PairingType connect() throws ServiceCommandError {
        PairingType pairingType;
        try {
            pairingType = PairingType.valueOf(
                    new JSONObject(send("GET", "/connect", null)).optString("pairing", "NONE"));
        } catch (JSONException | IllegalArgumentException e) {
            throw new ServiceCommandError(0, e.toString());
        }
        connected = pairingType == PairingType.NONE;
        return pairingType;
    }

    public void pair(String pairingKey) throws ServiceCommandError {
        send("POST", "/pair", json("key", pairingKey));
        connected = true;
    }

    public void disconnect() {
        connected = false;
        synchronized (subscriptions) {
            for (Future<?> subscription : subscriptions) subscription.cancel(false);
            subscriptions.clear();
        }
        request("POST", "/disconnect", null, null, null);
    }

    public void closeLaunchSession(LaunchSession launchSession, ResponseListener<Object> listener) {
        request("POST", "/close", json("sessionId", launchSession.getId()), null, listener);
    }

    protected String send(String method, String path, JSONObject body) throws ServiceCommandError {
        return HttpCommand.send(ipAddress, port, method, path, body);
    }

    protected <T> void request(String method, String path, JSONObject body, HttpCommand.Reader<T> reader,
                               ResponseListener<T> listener) {
        HttpCommand.request(ipAddress, port, method, path, body, reader, listener);
    }

    protected <T, L extends ResponseListener<T>> ServiceSubscription<L> subscribe(String path, HttpCommand.Reader<T> reader,
                                                                                   L listener) {
        Future<?> subscription = HttpCommand.subscribe(ipAddress, port, path, reader, listener);
        synchronized (subscriptions) {
            subscriptions.add(subscription);
        }
        return () -> {
            subscription.cancel(false);
            synchronized (subscriptions) {
                subscriptions.remove(subscription);
            }
        };
    }

    protected static JSONObject json(Object... namesAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                object.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private void launchMedia(String path, MediaInfo mediaInfo, JSONObject body, LaunchListener listener) {
        try {
            body.put("url", mediaInfo.getUrl()).put("mime", mediaInfo.getMimeType())
                    .put("title", mediaInfo.getTitle()).put("description", mediaInfo.getDescription())
                    .put("icon", mediaInfo.getIcon());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        request("POST", path, body, answer -> new MediaLaunchObject(
                new LaunchSession(this, new JSONObject(answer).getString("sessionId")), this), listener);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        launchMedia("/media/display", mediaInfo, new JSONObject(), listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        launchMedia("/media/play", mediaInfo, json("loop", shouldLoop), listener);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        request("POST", "/media/resume", null, null, listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        request("POST", "/media/pause", null, null, listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        request("POST", "/media/stop", null, null, listener);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        request("POST", "/media/seek", json("position", position), null, listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        request("GET", "/media/position", null, answer -> new JSONObject(answer).getLong("position"), listener);
    }

    @Override
    public void getDuration(DurationListener listener) {
        request("GET", "/media/duration", null, answer -> new JSONObject(answer).getLong("duration"), listener);
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        request("GET", "/media/state", null, DeviceService::playState, listener);
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        return subscribe("/media/state", DeviceService::playState, listener);
    }

    private static PlayStateStatus playState(String answer) throws JSONException {
        try {
            return PlayStateStatus.valueOf(new JSONObject(answer).getString("state"));
        } catch (IllegalArgumentException e) {
            return PlayStateStatus.Unknown;
        }
    }

    @Override
    public void getVolume(VolumeListener listener) {
        request("GET", "/volume", null, DeviceService::volume, listener);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        request("POST", "/volume", json("volume", (double) volume), null, listener);
    }

    @Override
    public ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener) {
        return subscribe("/volume", DeviceService::volume, listener);
    }

    private static Float volume(String answer) throws JSONException {
        return (float) new JSONObject(answer).getDouble("volume");
    }

    @Override
    public void getMute(MuteListener listener) {
        request("GET", "/mute", null, answer -> new JSONObject(answer).getBoolean("mute"), listener);
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        request("POST", "/mute", json("mute", isMute), null, listener);
    }
}
