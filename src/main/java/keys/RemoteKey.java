package keys;

import android.view.KeyEvent;

/**
 * The Fire TV keys, each with the Android key code sent over ADB as an input keyevent.
 */
public enum RemoteKey {
    BACK(KeyEvent.KEYCODE_BACK),
    SELECT(KeyEvent.KEYCODE_DPAD_CENTER),
    HOME(KeyEvent.KEYCODE_HOME),
    MENU(KeyEvent.KEYCODE_MENU),
    MEDIA_REWIND(KeyEvent.KEYCODE_MEDIA_REWIND),
    MEDIA_PLAY_PAUSE(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE),
    MEDIA_FAST_FORWARD(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD),
    UP(KeyEvent.KEYCODE_DPAD_UP),
    DOWN(KeyEvent.KEYCODE_DPAD_DOWN),
    LEFT(KeyEvent.KEYCODE_DPAD_LEFT),
    RIGHT(KeyEvent.KEYCODE_DPAD_RIGHT);

    public final int code;

    RemoteKey(int code) {
        this.code = code;
    }
}
