/*
 * Builds one shared ktor DirectByteBufferPool at class load and exposes it as bufferPool; the
 * other objects created there are not stored.
 */
package app.timing;

import io.ktor.utils.io.pool.DirectByteBufferPool;

public final class SharedPools {
    public static final DirectByteBufferPool bufferPool;

    static {
        new ThreadGroup("io-pool-group");
        bufferPool = new DirectByteBufferPool(4096, 4096);
        new DirectByteBufferPool(2048, 65535);
    }
}
