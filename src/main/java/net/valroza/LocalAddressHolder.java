/*
 * Anything that can report its local SocketAddress through one getter.
 */
package net.valroza;

import java.net.SocketAddress;

public interface LocalAddressHolder {

    SocketAddress getLocalAddress();
}
