package net.valroza;

import java.net.SocketAddress;

/**
 * A socket with a known remote address that channels attach to for reading and writing, and that
 * reports its local address.
 */
public interface ConnectedSocket extends CoroutineSocket, SocketConnector, SocketBinder, LocalAddressHolder {

    SocketAddress getRemoteAddress();


}
