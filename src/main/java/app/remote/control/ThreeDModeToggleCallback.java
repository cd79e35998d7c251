/*
 * Toggles 3D mode on the connected device. Given whether 3D is currently on, it sets the opposite
 * through the TV control, without a result listener.
 */
package app.remote.control;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;

import app.cast.CastManager;

public final class ThreeDModeToggleCallback implements TVControl.State3DModeListener {
    @Override
    public final void onSuccess(Object object) {
        boolean enabled = (Boolean)object;
        ConnectableDevice connectedDevice = CastManager.connectedDevice;
        if(connectedDevice != null) {
            TVControl tvControl = connectedDevice.getCapability(TVControl.class);
            if(tvControl != null) {
                tvControl.set3DEnabled(!enabled, null);
            }
        }
    }

    /**
     * Errors are ignored, so a failed 3D state query changes nothing.
     */
    @Override
    public final void onError(ServiceCommandError error) {
    }
}
