// Stand-in for ConnectSDK's KeyControl capability (ConnectSDK is not served): sends a remote key to the TV.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface KeyControl {
    enum KeyCode {
        KEY0, KEY1, KEY2, KEY3, KEY4, KEY5, KEY6, KEY7, KEY8, KEY9, DASH, ENTER,
        UP, DOWN, LEFT, RIGHT, BACK, EXIT, HOME, MENU, GUIDE, SOURCE, CHLIST, CHUP, CHDOWN, VOLUP, VOLDOWN, MUTE,
        PLAY, PAUSE, STOP, REWIND, FASTFORWARD, REC, RED, GREEN, YELLOW, BLUE, THREED, POWEROFF
    }

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);
}
