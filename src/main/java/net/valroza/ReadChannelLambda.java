/*
 * A one-argument function that reads from the channel into the given ByteBuffer and stores the
 * byte count in the shared holder's a field.
 */
package net.valroza;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

public final class ReadChannelLambda extends fb.k_2 implements eb.l_2 {
    public final fb.v_2 $remaining;

    public final ReadableByteChannel $channel;

    @Override
    public final Object invoke(Object o) {
        try {
            ByteBuffer buffer = (ByteBuffer) o;
            fb.i_2.f(buffer, "buffer");
            // read returns -1 at end of stream and can return 0 when nothing is ready.
            this.$remaining.a = this.$channel.read(buffer);
            return ta.n_2.a;
        } catch (Throwable thrown) {
            // An IOException from read leaves unwrapped, even though invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    public ReadChannelLambda(fb.v_2 count, ReadableByteChannel channel) {
        super(1);
        this.$remaining = count;
        this.$channel = channel;
    }

    // Rethrows a checked exception from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
