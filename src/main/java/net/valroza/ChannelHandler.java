package net.valroza;

import java.io.IOException;
import kotlin.coroutines.Continuation;

/**
 * readPacket suspends on the continuation and can throw IOException while reading.
 */
public interface ChannelHandler<S extends CoroutineSocket> extends CoroutineSocket {
    Object readPacket(Continuation<? super S> suspension) throws IOException;

}
