package net.valroza;

import i8.r0_2;

/**
 * Binds to the given local address and returns an r0_2.
 */
public interface SocketBinder {
    r0_2 bind(i8.a_2 localAddress);
}
