// Stands in for com.google.anymote.device.DeviceAdapter (Android TV remote protocol, no artifact):
// the remote's side of a session on a paired connection. RemoteMessage frames (varint length, then
// the message) carry key presses (field 10) and app links (field 90) to the TV; a reader thread
// answers the TV's configure (1), set-active (2) and ping (8) requests and hands any other message
// to the receiver.
package com.google.anymote.device;

import com.google.anymote.RemoteProto;
import com.google.anymote.common.ErrorListener;
import com.google.polo.wire.ProtoMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DeviceAdapter {
    private static final int REMOTE_CONFIGURE = 1;
    private static final int REMOTE_SET_ACTIVE = 2;
    private static final int REMOTE_PING_REQUEST = 8;
    private static final int REMOTE_PING_RESPONSE = 9;
    private static final int REMOTE_KEY_INJECT = 10;
    private static final int REMOTE_APP_LINK_LAUNCH_REQUEST = 90;

    /** Features announced to the TV: keys, text, voice, power, volume and app links. */
    private static final int FEATURES = 2 | 4 | 8 | 32 | 64 | 512;

    private final MessageReceiver receiver;
    private final InputStream input;
    private final OutputStream output;
    private final ProtoMessage deviceInfo;
    private final ErrorListener errorListener;
    private final Thread reader;
    private volatile boolean stopped;

    public DeviceAdapter(MessageReceiver receiver, InputStream input, OutputStream output, ProtoMessage deviceInfo,
                         ErrorListener errorListener) {
        this.receiver = receiver;
        this.input = input;
        this.output = output;
        this.deviceInfo = deviceInfo;
        this.errorListener = errorListener;
        reader = new Thread(this::readLoop, "anymote-reader");
        reader.setDaemon(true);
        reader.start();
    }

    public void sendKeyEvent(RemoteProto.RemoteKeyCode keyCode, RemoteProto.RemoteDirection direction) {
        send(REMOTE_KEY_INJECT, new ProtoMessage().put(1, keyCode.getNumber()).put(2, direction.getNumber()));
    }

    /** Asks the TV to open a link or an app (an http(s) link, or "market://launch?id=<package>"). */
    public void sendAppLink(String appLink) {
        send(REMOTE_APP_LINK_LAUNCH_REQUEST, new ProtoMessage().put(1, appLink));
    }

    public void stop() {
        stopped = true;
        reader.interrupt();
        try {
            input.close();
        } catch (IOException ignored) {
            // already closed
        }
        try {
            output.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void send(int type, ProtoMessage message) {
        if (stopped) {
            return;
        }
        try {
            synchronized (output) {
                new ProtoMessage().put(type, message).writeDelimitedTo(output);
            }
        } catch (IOException e) {
            fail("Cannot send to the TV", e);
        }
    }

    private void readLoop() {
        while (!stopped) {
            ProtoMessage message;
            try {
                message = ProtoMessage.parseDelimitedFrom(input);
            } catch (IOException e) {
                fail("Connection to the TV lost", e);
                return;
            }
            if (message.has(REMOTE_CONFIGURE)) {
                send(REMOTE_CONFIGURE, new ProtoMessage().put(1, FEATURES).put(2, deviceInfo));
            } else if (message.has(REMOTE_SET_ACTIVE)) {
                send(REMOTE_SET_ACTIVE, new ProtoMessage().put(1, FEATURES));
            } else if (message.has(REMOTE_PING_REQUEST)) {
                long value;
                try {
                    value = message.getMessage(REMOTE_PING_REQUEST).getLong(1, 0);
                } catch (IOException e) {
                    fail("Malformed ping from the TV", e);
                    return;
                }
                send(REMOTE_PING_RESPONSE, new ProtoMessage().put(1, value));
            } else if (receiver != null) {
                for (int type : message.fields()) {
                    receiver.onMessage(type, message.getBytes(type));
                }
            }
        }
    }

    private void fail(String message, IOException e) {
        if (!stopped) {
            stopped = true;
            if (errorListener != null) {
                errorListener.onIoError(message, e);
            }
        }
    }
}
