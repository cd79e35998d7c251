package net.valroza;

import java.net.SocketAddress;

/**
 * A socket with a known remote address that can also connect, bind and report its local address.
 */
public interface ConnectedSocket extends CoroutineSocket, SocketConnector, SocketBinder, LocalAddressHolder {

    SocketAddress getRemoteAddress();


}
