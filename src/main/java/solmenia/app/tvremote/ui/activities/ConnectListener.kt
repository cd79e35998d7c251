/*
 * Forwards AndroidTvController pairing and connection callbacks to MainActivity by posting work to
 * the main looper, so that work runs on the UI thread. A failed pairing posts a MainActivityTask
 * with code 6. A completed connection posts a DispatchRunnable with code 7 that carries the
 * device.
 */
package solmenia.app.tvremote.ui.activities

import android.os.Handler
import android.os.Looper
import app.tvremote.callbacks.MainActivityTask
import com.connectsdk.device.ConnectableDevice
import app.layout.DispatchRunnable
import pairing.AndroidTvController

class ConnectListener(
    private val device: ConnectableDevice,
    private val activity: MainActivity
): AndroidTvController.ConnectionListener {
    override fun onPairingFinished(success : Boolean)
    {
        // Nothing is posted on success, or once the activity is destroyed.
        if (!success) {
            if (!activity.isDestroyed) {
                Handler(Looper.getMainLooper()).post(
                    MainActivityTask(
                        activity,
                        6
                    )
                )
            }
        }
    }
    override fun onConnected() {
        // Unlike the pairing-failure path, this post does not check whether the activity is
        // destroyed.
        Handler(Looper.getMainLooper()).post(
            DispatchRunnable(
                7, activity, device
            )
        )
    }
}
