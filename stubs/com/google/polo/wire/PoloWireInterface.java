// Stands in for polo's protocol-buffer wire adapter (com.google.polo.wire, no artifact): sends and
// receives the pairing OuterMessage {1 protocol_version, 2 status, <n> one message}, each framed by
// its varint length, over the pairing socket.
package com.google.polo.wire;

import com.google.polo.pairing.PairingContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PoloWireInterface {
    private static final int PROTOCOL_VERSION = 2;
    private static final int FIELD_PROTOCOL_VERSION = 1;
    public static final int FIELD_STATUS = 2;

    private final InputStream in;
    private final OutputStream out;

    PoloWireInterface(PairingContext context) {
        in = context.getPeerInputStream();
        out = context.getPeerOutputStream();
    }

    /** Sends one message (field {@code type}, or none when type is 0) with the given status. */
    public void send(int status, int type, ProtoMessage message) throws IOException {
        ProtoMessage outer = new ProtoMessage()
                .put(FIELD_PROTOCOL_VERSION, PROTOCOL_VERSION)
                .put(FIELD_STATUS, status);
        if (type != 0) {
            outer.put(type, message);
        }
        outer.writeDelimitedTo(out);
    }

    public ProtoMessage receive() throws IOException {
        return ProtoMessage.parseDelimitedFrom(in);
    }
}
