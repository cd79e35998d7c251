package net.valroza;

import java.io.IOException;

/**
 * readPacket takes a y7.d_2 and can throw IOException while reading.
 */
public interface ChannelHandler<S extends CoroutineSocket> extends CoroutineSocket {
    Object readPacket(y7.d_2 suspension) throws IOException;

}
