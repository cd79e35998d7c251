package net.valroza;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Reads from the channel into the given buffer and stores the byte count in $remaining.a. As the
 * ReadableByteChannel contract gives, -1 means end of stream and 0 means nothing was read.
 */
public final class ReadChannelLambda extends Lambda implements Function1 {
    public final IntRef $remaining;

    public final ReadableByteChannel $channel;

    @Override
    public final Object invoke(Object o) {
        try {
            ByteBuffer buffer = (ByteBuffer) o;
            Intrinsics.checkNotNullParameter(buffer, "buffer");
            this.$remaining.a = this.$channel.read(buffer);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so an IOException from read() leaves invoke unchanged
            // even though invoke cannot declare it.
            throw sneakyThrow(thrown);
        }
    }

    public ReadChannelLambda(IntRef count, ReadableByteChannel channel) {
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
