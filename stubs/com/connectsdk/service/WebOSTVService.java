// Stand-in for ConnectSDK's WebOSTVService (ConnectSDK is not served): an LG webOS TV with keys, pointer, text,
// apps, inputs and 3D on top of the media and volume calls of DeviceService.
package com.connectsdk.service;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends keys, pointer, text, app, input and 3D calls as HTTP JSON requests through DeviceService,
 * with no pairing of its own. ConnectSDK's WebOSTVService talks to the TV over a WebSocket
 * instead.
 */
public class WebOSTVService extends DeviceService
        implements KeyControl, MouseControl, TextInputControl, Launcher, ExternalInputControl, TVControl {
    public static final String ID = "webOS TV";

    public WebOSTVService(String ipAddress, int port) {
        super(ID, ipAddress, port);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        request("POST", "/key", json("key", keyCode.name()), null, listener);
    }

    @Override
    public void move(double dx, double dy) {
        request("POST", "/mouse", json("action", "move", "dx", dx, "dy", dy), null, null);
    }

    @Override
    public void scroll(double dx, double dy) {
        request("POST", "/mouse", json("action", "scroll", "dx", dx, "dy", dy), null, null);
    }

    @Override
    public void click() {
        request("POST", "/mouse", json("action", "click"), null, null);
    }

    @Override
    public void sendText(String text) {
        request("POST", "/text", json("text", text), null, null);
    }

    @Override
    public void sendEnter() {
        request("POST", "/text/enter", null, null, null);
    }

    @Override
    public void sendDelete() {
        request("POST", "/text/delete", null, null, null);
    }

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        request("POST", "/launch", json("id", appId),
                answer -> new LaunchSession(this, new JSONObject(answer).getString("sessionId")), listener);
    }

    public void getLaunchPoints(AppListListener listener) {
        request("GET", "/apps", null, answer -> {
            List<AppInfo> apps = new ArrayList<>();
            for (JSONObject app : objects(answer)) apps.add(new AppInfo(app.getString("id"), app.getString("name")));
            return apps;
        }, listener);
    }

    @Override
    public void getExternalInputList(ExternalInputListListener listener) {
        request("GET", "/inputs", null, answer -> {
            List<ExternalInputInfo> inputs = new ArrayList<>();
            for (JSONObject input : objects(answer)) {
                inputs.add(new ExternalInputInfo(input.getString("id"), input.getString("name")));
            }
            return inputs;
        }, listener);
    }

    @Override
    public void setExternalInput(ExternalInputInfo input, ResponseListener<Object> listener) {
        request("POST", "/input", json("id", input.getId()), null, listener);
    }

    @Override
    public void get3DEnabled(State3DModeListener listener) {
        request("GET", "/3d", null, answer -> new JSONObject(answer).getBoolean("enabled"), listener);
    }

    @Override
    public void set3DEnabled(boolean enabled, ResponseListener<Object> listener) {
        request("POST", "/3d", json("enabled", enabled), null, listener);
    }

    private static List<JSONObject> objects(String answer) throws JSONException {
        JSONArray array = new JSONArray(answer);
        List<JSONObject> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) objects.add(array.getJSONObject(i));
        return objects;
    }
}
