/*
 * One step of MainActivity's connect-retry loop: when run, it calls back into the activity with
 * the attempt number raised by one, through connectDevice or connectAfterRetry depending on the
 * mode.
 */
package app.tvremote.callbacks;

import com.connectsdk.device.ConnectableDevice;

import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.activities.MainActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Runnable that retries a device connection with the next attempt index.
 * [mode] 0 calls connectDevice unless the activity is destroyed, any other
 * value calls connectAfterRetry.
 */
public final class DelayedDeviceRetry implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final ConnectableDevice device;
    /**
     * Attempt number of the run that built this retry; the callback receives index + 1, so a retry
     * built with 2 continues as attempt 3.
     */
    public final int index;

    public DelayedDeviceRetry(MainActivity activity, ConnectableDevice device, int index,
                              int mode) {
        this.mode = mode;
        this.activity = activity;
        this.device = device;
        this.index = index;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                MainActivity mainActivity = activity;
                ConnectableDevice connectableDevice = device;
                int attempt = index;
                ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                // Only the connectDevice path checks isDestroyed, so a retry that fires after the
                // activity is gone is dropped there, while the other path calls connectAfterRetry
                // regardless.
                if (!mainActivity.isDestroyed()) {
                    mainActivity.connectDevice(attempt + 1, connectableDevice);
                    break;
                }
                break;
            }
            default: {
                MainActivity mainActivity = activity;
                ConnectableDevice connectableDevice = device;
                int attempt = index;
                ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                mainActivity.connectAfterRetry(attempt + 1, connectableDevice);
                break;
            }
        }
    }
}
