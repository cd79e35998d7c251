// Stands in for com.google.anymote.RemoteProto (the Android TV remote protocol's generated message
// classes, no artifact): the key codes the app sends (Android key codes) and the press directions.
package com.google.anymote;

import android.view.KeyEvent;

/**
 * Only the two enums and their numbers are defined. Neither enum can map a number back to a
 * constant, as generated protobuf enums do with valueOf(int).
 */
public final class RemoteProto {
    private RemoteProto() {
    }

    public enum RemoteKeyCode {
        KEYCODE_0(KeyEvent.KEYCODE_0),
        KEYCODE_1(KeyEvent.KEYCODE_1),
        KEYCODE_2(KeyEvent.KEYCODE_2),
        KEYCODE_3(KeyEvent.KEYCODE_3),
        KEYCODE_4(KeyEvent.KEYCODE_4),
        KEYCODE_5(KeyEvent.KEYCODE_5),
        KEYCODE_6(KeyEvent.KEYCODE_6),
        KEYCODE_7(KeyEvent.KEYCODE_7),
        KEYCODE_8(KeyEvent.KEYCODE_8),
        KEYCODE_9(KeyEvent.KEYCODE_9),
        KEYCODE_HOME(KeyEvent.KEYCODE_HOME),
        KEYCODE_BACK(KeyEvent.KEYCODE_BACK),
        KEYCODE_DPAD_UP(KeyEvent.KEYCODE_DPAD_UP),
        KEYCODE_DPAD_DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
        KEYCODE_DPAD_LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
        KEYCODE_DPAD_RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT),
        KEYCODE_VOLUME_UP(KeyEvent.KEYCODE_VOLUME_UP),
        KEYCODE_VOLUME_DOWN(KeyEvent.KEYCODE_VOLUME_DOWN),
        KEYCODE_POWER(KeyEvent.KEYCODE_POWER),
        KEYCODE_ENTER(KeyEvent.KEYCODE_ENTER),
        KEYCODE_MENU(KeyEvent.KEYCODE_MENU),
        KEYCODE_MUTE(KeyEvent.KEYCODE_MUTE),
        KEYCODE_MEDIA_STOP(KeyEvent.KEYCODE_MEDIA_STOP),
        KEYCODE_MEDIA_REWIND(KeyEvent.KEYCODE_MEDIA_REWIND),
        KEYCODE_MEDIA_FAST_FORWARD(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD),
        KEYCODE_MEDIA_PLAY(KeyEvent.KEYCODE_MEDIA_PLAY),
        KEYCODE_MEDIA_PAUSE(KeyEvent.KEYCODE_MEDIA_PAUSE),
        KEYCODE_MEDIA_RECORD(KeyEvent.KEYCODE_MEDIA_RECORD),
        KEYCODE_INFO(KeyEvent.KEYCODE_INFO),
        KEYCODE_CHANNEL_UP(KeyEvent.KEYCODE_CHANNEL_UP),
        KEYCODE_CHANNEL_DOWN(KeyEvent.KEYCODE_CHANNEL_DOWN),
        KEYCODE_GUIDE(KeyEvent.KEYCODE_GUIDE),
        KEYCODE_SETTINGS(KeyEvent.KEYCODE_SETTINGS),
        KEYCODE_PROG_RED(KeyEvent.KEYCODE_PROG_RED),
        KEYCODE_PROG_GREEN(KeyEvent.KEYCODE_PROG_GREEN),
        KEYCODE_PROG_YELLOW(KeyEvent.KEYCODE_PROG_YELLOW),
        KEYCODE_PROG_BLUE(KeyEvent.KEYCODE_PROG_BLUE),
        KEYCODE_LAST_CHANNEL(KeyEvent.KEYCODE_LAST_CHANNEL),
        // Android has no key code for these app buttons; they get numbers outside Android's range.
        KEYCODE_NETFLIX_APP(1001),
        KEYCODE_YOUTUBE_APP(1002),
        KEYCODE_PRIMEVIDEO_APP(1003);

        private final int number;

        RemoteKeyCode(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    public enum RemoteDirection {
        START_LONG(1), END_LONG(2), SHORT(3);

        private final int number;

        RemoteDirection(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
