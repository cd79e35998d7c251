/*
 * Holds the connection state for one device that ClientWorker threads read and write: host, port
 * 5555, a 5000 ms connect timeout, the socket, ADB session and shell stream, the shell text buffer
 * and a queue of outgoing commands. sendCommand only queues bytes; the connect worker sends them.
 * close() shuts the stream and session once and queues an empty array so a writer blocked on the
 * queue wakes up.
 */
package remote.client;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.LinkedBlockingQueue;

import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbStream;

public final class RemoteClient implements Closeable {
    public RemoteClient(String host) {
        this.host = host;
        this.port = 5555;
        this.timeout = 5000;
        this.outgoing = new LinkedBlockingQueue<>();
        this.buffer = "";
    }

    /**
     * Set by the first close() and not reset by ClientWorker, so later close() calls return at
     * once, even after a new connect.
     */
    public boolean closed;
    public final String host;
    public String buffer;
    public final int port;
    public final int timeout;
    public Socket socket;
    public AdbConnection session;
    public AdbStream stream;
    public final LinkedBlockingQueue<byte[]> outgoing;

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }

        this.closed = true;
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (this.session != null) {
            try {
                this.session.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.outgoing.add(new byte[0]);
    }

    public final void sendCommand(String command) {
        Intrinsics.checkNotNullParameter(command, "command");
        LinkedBlockingQueue<byte[]> queue = this.outgoing;
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        // Commands are queued as UTF-8 bytes with no separator or newline added.
        byte[] bytes = command.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        queue.add(bytes);
    }
}
