/*
 * One channel of a SecureSession that hands queued incoming messages to readers and sends writes
 * through the session's output stream. Readers wait on the incoming queue's monitor and writers
 * wait on this object, and close() wakes both. Every frame, write or close, is built by
 * MessageEncoder from a message type, the channel id and sequence.
 */
package remote.crypto;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageStream implements Closeable {
    static final int MSG_CLOSE = 1163086915;
    static final int MSG_WRITE = 1163154007;
    public int channelId;
    public boolean closed;
    public ConcurrentLinkedQueue incoming;
    public int sequence;
    public SecureSession session;
    public AtomicBoolean writeReady;

    public MessageStream(SecureSession secure, int channelId) {
        this.session = secure;
        this.channelId = channelId;
        this.incoming = new ConcurrentLinkedQueue<>();
        this.writeReady = new AtomicBoolean(false);
        this.closed = false;
    }

    /**
     * Blocks until a message is queued or the stream is closed; a closed stream throws even when a
     * message was just polled.
     */
    public final byte[] read() throws IOException, InterruptedException {
        byte[] result;
        synchronized (this.incoming) {
            byte[] msg = null;

            while (true) {
                if (this.closed) {
                    result = msg;
                    break;
                }

                msg = (byte[]) this.incoming.poll();
                if (msg != null) {
                    result = msg;
                    break;
                }

                // wait() releases the queue lock, so code that queues a message has to notify on
                // this same queue to wake a reader.
                this.incoming.wait();
            }

            if (this.closed) {
                throw new IOException("Stream closed");
            }
        }
        return result;
    }

    public final void write(byte[] data) throws IOException, InterruptedException {
        synchronized (this) {
            // compareAndSet checks and clears writeReady in one step, so each true value lets
            // exactly one write through; until then the writer waits for a notify.
            while (!this.closed && !this.writeReady.compareAndSet(true, false)) {
                this.wait();
            }

            if (this.closed) {
                throw new IOException("Stream closed");
            }
        }
        // The frame is written after the lock is released, so only the readiness check is
        // serialized here.
        this.session.outputStream.write(MessageEncoder.encode(MSG_WRITE, this.channelId, this.sequence, data));
        this.session.outputStream.flush();
    }

    @Override
    public final void close() throws IOException {
        synchronized (this) {
            if (!this.closed) {
                this.closed = true;
                synchronized (this) {
                    this.notifyAll();
                }
                synchronized (this.incoming) {
                    this.incoming.notifyAll();
                }
            } else {
                return;
            }
        }
        // The close frame is sent only on the first close(); later calls return early.
        this.session.outputStream.write(MessageEncoder.encode(MSG_CLOSE, this.channelId, this.sequence, null));
        this.session.outputStream.flush();
    }

}
