// Stand-in for ConnectSDK's RokuService (ConnectSDK is not served): a Roku found by discovery; the app sends it
// images (screen mirroring) through the MediaPlayer calls of DeviceService.
package com.connectsdk.service;

public class RokuService extends DeviceService {
    public static final String ID = "Roku";

    public RokuService(String ipAddress, int port) {
        super(ID, ipAddress, port);
    }
}
