package pairing;

import android.util.Log;

import com.google.anymote.device.MessageReceiver;

/**
 * Receives the TV's messages on an Anymote session; the remote acts on none of them.
 */
public final class DeviceCallbacks implements MessageReceiver {
    @Override
    public void onMessage(int type, byte[] payload) {
        Log.d("AnymoteSender", "Message from the TV: " + type);
    }
}
