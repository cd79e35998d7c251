// Stand-in for ConnectSDK's LaunchSession (ConnectSDK is not served): an app or media the TV started for us.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.listeners.ResponseListener;

public class LaunchSession {
    private final DeviceService service;
    private final String id;

    public LaunchSession(DeviceService service, String id) {
        this.service = service;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void close(ResponseListener<Object> listener) {
        service.closeLaunchSession(this, listener);
    }
}
