package net.valroza;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.WriterJob;

/**
 * Attaches the channel for reading: the socket's incoming bytes are written into it.
 */
public interface SocketConnector {
    WriterJob attachForReading(ByteChannel channel);
}
