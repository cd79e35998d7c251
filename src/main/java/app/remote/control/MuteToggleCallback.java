/*
 * Toggles mute on the connected device. Given the current mute state, it sets the opposite through
 * the device's volume control, without a result listener.
 */
package app.remote.control;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.cast.CastManager;

public final class MuteToggleCallback implements VolumeControl.MuteListener {
    @Override
    public final void onSuccess(Object object) {
        boolean muted = (Boolean)object;
        ConnectableDevice connectedDevice = CastManager.connectedDevice;
        if(connectedDevice != null) {
            VolumeControl volumeControl = connectedDevice.getCapability(VolumeControl.class);
            if(volumeControl != null) {
                volumeControl.setMute(!muted, null);
            }
        }
    }

    /**
     * Errors are ignored, so a failed mute query leaves the mute state unchanged.
     */
    @Override
    public final void onError(ServiceCommandError error) {
    }
}
