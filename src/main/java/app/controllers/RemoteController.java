/*
 * Declares one key-sending method per TV family, told apart only by the key's type, so overload
 * resolution picks the target at compile time. It also declares connection, settings, app-launch,
 * casting and screen callbacks. Every default method is an alias that forwards its arguments
 * unchanged, so an implementing class supplies only the abstract methods. Companion holds a static
 * helper that adjusts the repeat flag before sending a Roku action.
 */
package app.controllers;

import java.util.List;

import com.connectsdk.device.ConnectableDevice;
import com.google.anymote.RemoteProto;

import actions.SettingsAction;
import app.keys.MenuAction;
import app.keys.RemoteButton2;
import keys.KeyDirection;
import keys.NavigationKey;
import keys.RemoteKey;
import model.NavigationButton;
import remotekeys.RemoteButton;
import solmenia.app.tvremote.models.AndroidTVApp;
import solmenia.app.tvremote.models.FireTVApp;
import solmenia.app.tvremote.models.GarraliaApp;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.models.SonyApp;
import solmenia.app.tvremote.models.SsApp;

/**
 * The host activity, through which the fragments, listeners and gesture handlers drive the
 * connected TV. repeat marks keys that may be pressed in quick succession (volume, channel).
 */
public interface RemoteController {

    /** Samsung. */
    void sendKey(KeyDirection key, boolean repeat);

    /** Sony. */
    void sendButton(RemoteButton button, boolean repeat);

    /** LG webOS. */
    void sendKey(NavigationKey key, boolean repeat);

    /** Fire TV. */
    void fireKey(RemoteKey key);

    /** Garralia. */
    void sendButton(RemoteButton2 button, boolean repeat);

    /** Android TV. */
    void sendKey(RemoteProto.RemoteKeyCode code, boolean repeat);

    /** Roku. */
    void sendMenuAction(MenuAction action, boolean repeat);

    void selectInput(MenuAction input, boolean close, boolean repeat);

    void connect();

    void onDeviceSelected(ConnectableDevice device);

    void onDeviceNotConnected();

    void onUpgradeRequired();

    void performSettingsAction(SettingsAction action);

    void launchSsApp(SsApp app);

    void launchRokuChannel(String channelId);

    void launchLgApp(String appId);

    void launchFireTvApp(FireTVApp app);

    void launchSonyApp(SonyApp app);

    void launchGarraliaApp(GarraliaApp app);

    void launchAndroidTvApp(AndroidTVApp app);

    /** Casts items, starting with the one at index. */
    void castItems(List<MediaItem> items, int index);

    void setTitle(String title);

    void openMirror();

    void startMirroring();

    void openImageOnline();

    void openYoutube();

    void onPageChanged();

    /**
     * Resolves to the KeyDirection overload, the Samsung one.
     */
    default void sendDirectionKey(KeyDirection key, boolean repeat) {
        sendKey(key, repeat);
    }

    default void sendRemoteButton(RemoteButton button, boolean repeat) {
        sendButton(button, repeat);
    }

    /**
     * sendNavigation and sendCommand both forward to the LG overload with the same arguments.
     */
    default void sendNavigation(NavigationKey key, boolean repeat) {
        sendKey(key, repeat);
    }

    default void sendCommand(NavigationKey key, boolean repeat) {
        sendKey(key, repeat);
    }

    default void sendRemoteKey(RemoteKey key) {
        fireKey(key);
    }

    /**
     * Which sendButton overload runs depends on the declared type of NavigationButton's button
     * field.
     */
    default void sendNavigationButton(NavigationButton button, boolean repeat) {
        sendButton(button.button, repeat);
    }

    /**
     * These three aliases all forward to the Android TV overload unchanged.
     */
    default void pressKey(RemoteProto.RemoteKeyCode code, boolean repeat) {
        sendKey(code, repeat);
    }

    default void sendKeyCode(RemoteProto.RemoteKeyCode code, boolean repeat) {
        sendKey(code, repeat);
    }

    default void sendSystemKey(RemoteProto.RemoteKeyCode code, boolean repeat) {
        sendKey(code, repeat);
    }

    /**
     * The four cast aliases below all pass items and index unchanged to castItems.
     */
    default void castMediaItems(List<MediaItem> items, int index) {
        castItems(items, index);
    }

    default void play(List<MediaItem> items, int index) {
        castItems(items, index);
    }

    default void playMedia(List<MediaItem> items, int index) {
        castItems(items, index);
    }

    default void showMedia(List<MediaItem> items, int index) {
        castItems(items, index);
    }

    default void updateTitle(String title) {
        setTitle(title);
    }

    final class Companion {
        /**
         * Private constructor, so no instance can be created outside Companion.
         */
        private Companion() {
        }

        /**
         * Sends a Roku action. Bit 4 of mask leaves repeat at its default, false.
         */
        public static void dispatch(RemoteController host, MenuAction action, boolean repeat, int mask) {
            // Repeat is sent as true only when the mask lacks the value 4 and repeat is true. Mask
            // 0 with repeat true sends true; mask 4 or 5 sends false whatever repeat is.
            host.sendMenuAction(action, (mask & 4) == 0 && repeat);
        }
    }
}
