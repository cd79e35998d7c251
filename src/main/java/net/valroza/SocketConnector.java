package net.valroza;

import i8.u0_2;

/**
 * Connects to the given remote address and returns a u0_2.
 */
public interface SocketConnector {
    u0_2 connect(i8.a_2 remoteAddress);
}
