package net.valroza;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ReaderJob;

/**
 * Attaches the channel for writing: the bytes written into it go out on the socket.
 */
public interface SocketBinder {
    ReaderJob attachForWriting(ByteChannel channel);
}
