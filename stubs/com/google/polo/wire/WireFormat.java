// Stands in for com.google.polo.wire.WireFormat (Google TV pairing protocol "polo", no artifact).
package com.google.polo.wire;

import com.google.polo.pairing.PairingContext;

public enum WireFormat {
    PROTOCOL_BUFFERS;

    public PoloWireInterface getWireInterface(PairingContext context) {
        return new PoloWireInterface(context);
    }
}
