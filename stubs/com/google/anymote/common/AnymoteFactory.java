// Stands in for com.google.anymote.common.AnymoteFactory (Android TV remote protocol, no artifact).
package com.google.anymote.common;

import com.google.anymote.device.DeviceAdapter;
import com.google.anymote.device.MessageReceiver;

import java.io.InputStream;
import java.io.OutputStream;

public final class AnymoteFactory {
    private AnymoteFactory() {
    }

    /** Starts a remote session on the streams of a paired TLS connection. */
    public static DeviceAdapter getDeviceAdapter(MessageReceiver receiver, InputStream input, OutputStream output,
                                                 RemoteConfig config, ErrorListener errorListener) {
        return new DeviceAdapter(receiver, input, output, config.toMessage(), errorListener);
    }
}
