package app.tvremote.callbacks;

import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.activities.MainActivity;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the pairing result in CastManager and starts the device session when
 * it succeeded.
 */
public final class PairingResultHandler extends Lambda implements Function2 {
    public final MainActivity activity;
    public final ConnectableDevice device;

    public PairingResultHandler(ConnectableDevice device, MainActivity activity) {
        super(2);
        this.activity = activity;
        this.device = device;
    }

    /**
     * isFireTvSession is written on both outcomes, so a failed pairing resets it to false. The
     * pairing that reports an error counts as failed; on failure no session starts and nothing is shown.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Throwable error = (Throwable) obj2;
        boolean success = (Boolean) obj && error == null;
        CastManager.isFireTvSession = success;
        if (success) {
            MainActivity mainActivity = activity;
            ConnectableDevice connectableDevice = device;
            ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
            mainActivity.startDeviceSession(connectableDevice);
        }
        return Unit.INSTANCE;
    }
}
