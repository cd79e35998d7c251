// Stand-in for ConnectSDK's RokuService (ConnectSDK is not served): a Roku found by discovery. Images (screen
// mirroring) go over the Roku's External Control Protocol as ConnectSDK sends them: POST
// /input/15985?t=p&u=<image URL>&tr=crossfade; the other calls go through DeviceService.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.sessions.LaunchSession;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RokuService extends DeviceService {
    public static final String ID = "Roku";

    public RokuService(String ipAddress, int port) {
        super(ID, ipAddress, port);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        String path = "/input/15985?t=p&u=" + URLEncoder.encode(mediaInfo.getUrl(), StandardCharsets.UTF_8) + "&tr=crossfade";
        request("POST", path, null, answer -> new MediaLaunchObject(new LaunchSession(this, "15985"), this), listener);
    }
}
