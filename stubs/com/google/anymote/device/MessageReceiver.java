// Stands in for com.google.anymote.device.MessageReceiver (Android TV remote protocol, no artifact).
package com.google.anymote.device;

public interface MessageReceiver {
    /**
     * A message from the TV that the adapter does not answer itself: {@code type} is its field
     * number in RemoteMessage (for example 40 remote_start, 50 remote_set_volume_level) and
     * {@code payload} its encoded body.
     */
    void onMessage(int type, byte[] payload);
}
