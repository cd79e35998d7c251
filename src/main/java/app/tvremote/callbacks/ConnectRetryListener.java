/*
 * Follows one connect attempt of a device and removes itself once the attempt ends in ready,
 * disconnected or failed. On failure it posts DelayedDeviceRetry to the main thread after
 * RETRY_DELAY. It does not retry when the error code is 401 or when the attempt limit is reached.
 * Pairing and capability events are ignored.
 */
package app.tvremote.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import solmenia.app.tvremote.ui.activities.MainActivity;

/**
 * Follows one connect attempt: a failed connect is tried again through DelayedDeviceRetry until
 * MAX_ATTEMPTS, except when the TV refused the pairing key (401).
 */
public final class ConnectRetryListener implements ConnectableDeviceListener {
    public static final int MAX_ATTEMPTS = 3;
    public static final long RETRY_DELAY = 1000L;

    public final MainActivity activity;
    public final int attempt;

    public ConnectRetryListener(MainActivity activity, int attempt) {
        this.activity = activity;
        this.attempt = attempt;
    }

    @Override
    public void onDeviceReady(ConnectableDevice device) {
        device.removeListener(this);
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {
        device.removeListener(this);
    }

    @Override
    public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
    }

    @Override
    public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        device.removeListener(this);
        // attempt counts from 0. With MAX_ATTEMPTS 3, failures at attempts 0 and 1 schedule a
        // retry and a failure at attempt 2 does not. A null error still retries.
        if (attempt + 1 < MAX_ATTEMPTS && (error == null || error.getCode() != 401)) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedDeviceRetry(activity, device, attempt, 1), RETRY_DELAY);
        }
    }
}
