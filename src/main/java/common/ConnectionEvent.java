package common;

/**
 * Posted when the ADB connection to a Fire TV opens (true) or fails (false).
 */
public final class ConnectionEvent {
    public final boolean connected;

    public ConnectionEvent(boolean connected) {
        this.connected = connected;
    }
}
