/*
 * Reacts to the outcome of a connect attempt for MainActivity, given as a success flag and an
 * optional error. It first records in CastManager.isLgSession whether the attempt succeeded with
 * no error. Then it picks one outcome: after an error on a device that needs pairing, it shows a
 * wrong-PIN dialog, hands the device to connectToAndroidTv or shows a renderer notice; otherwise
 * it may start the device session.
 */
package app.tvremote.callbacks;

import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;
import bitmap.transcode.DeviceCallbacks;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.AlertDialogHelper;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.activities.MainActivity;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the device-connect result: shows a wrong-PIN or notice dialog,
 * connects to the Android TV, or starts the device session.
 */
public final class ConnectResultHandler extends Lambda implements Function2 {
    public final ConnectableDevice device;
    public final MainActivity activity;

    public ConnectResultHandler(ConnectableDevice device, MainActivity activity) {
        super(2);
        this.device = device;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean success = (Boolean) obj;
        Throwable error = (Throwable) obj2;
        // isLgSession is written on both outcomes, so a failed connect or an error resets it to false.
        CastManager.isLgSession = success && error == null;
        // The pairing branch needs both a non-null error and a device that needs pairing; a device
        // that needs no pairing falls through to the session branch even when an error was
        // reported.
        if (error != null && DeviceCallbacks.isPairingNeeded(device)) {
            // The error is matched only by its localized message being exactly "1001"; any other
            // message, or a null one, goes on to the renderer check.
            if (Intrinsics.areEqual(error.getLocalizedMessage(), "1001")) {
                AlertDialogHelper.showDialog(activity,
                        activity.getString(R.string.wrong_pin), null,
                        activity.getString(R.string.ok), null, 32);
            } else if (DeviceCallbacks.isRendererEnabled(device)) {
                MainActivity mainActivity = activity;
                ConnectableDevice connectableDevice = device;
                ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
                mainActivity.connectToAndroidTv(connectableDevice);
            } else {
                AlertDialogHelper.showDialog(activity,
                        activity.getString(R.string.notice),
                        activity.getString(R.string.enable_renderer_function),
                        activity.getString(R.string.ok), null, 32);
            }
        } else if (success || (!success && !DeviceCallbacks.isPairingNeeded(device))) {
            MainActivity mainActivity2 = activity;
            ConnectableDevice connectableDevice2 = device;
            ArrayList<MediaItem> mediaItems2 = MainActivity.recentMediaItems;
            // Reached when the result was a success or the device needs no pairing; a failed
            // result with no error on a device that needs pairing does nothing at all.
            mainActivity2.startDeviceSession(connectableDevice2);
        }
        return Unit.INSTANCE;
    }
}
