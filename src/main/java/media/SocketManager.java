package media;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Holds the one Socket.IO connection to the mirroring relay, which passes a code typed or scanned
 * on the phone to the TV browser showing that code. The relay's address is the system property
 * "mirror.relayUrl".
 */
public final class SocketManager {
    public static final Object lock = new Object();
    public static SocketManager instance;

    public final Socket socket;

    public SocketManager() {
        try {
            this.socket = IO.socket(System.getProperty("mirror.relayUrl", "http://127.0.0.1:3000"));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
