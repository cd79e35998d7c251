/*
 * Turns a Delete press in an empty field into one backspace sent to the connected TV, choosing the
 * protocol by device type.
 */
package app.tvremote.input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.cast.CastManager;
import app.keys.MenuAction;
import app.keys.RemoteButton2;
import app.remote.control.RemoteCommands;
import app.garralia.pairing.GarraliaControllerHelper;

import bitmap.transcode.DeviceCallbacks;

import com.connectsdk.device.ConnectableDevice;

import remote.client.RemoteClientHolder;

import roku.helper.RokuRemoteHelper;


public final class KeyDeleteHandler implements View.OnKeyListener {

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the Delete key acts; all other keys pass through untouched. With text in the field,
        // the local deletion reaches the TV through TextInputWatcher.
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && ((TextView) view).length() == 0) {
            // The checks run Roku, shell, remote-command, then Fire TV session; only the first
            // match sends, and with no match nothing is sent.
            ConnectableDevice device = CastManager.connectedDevice;
            if (device != null && DeviceCallbacks.isRokuDevice(device)) {
                RokuRemoteHelper.INSTANCE.sendKey(MenuAction.BACKSPACE);

            } else if (device != null && DeviceCallbacks.isShellDevice(device)) {
                // 67 is Android's KEYCODE_DEL value, injected on the device through its shell
                // input command.
                RemoteClientHolder.sendCommand("input keyevent 67");
            } else if (device != null && DeviceCallbacks.isRemoteCommandDevice(device)) {
               RemoteCommands.sendDelete();

            } else if (CastManager.isFireTvSession) {
                GarraliaControllerHelper.buttonPress(RemoteButton2.BACKSPACE.code);

            }
        }

        // Always false, so the field still receives the key even after a backspace has been sent.
        return false;
    }

}
