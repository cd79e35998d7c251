/*
 * Holds an immutable snapshot of one stream client: its id, its host as text, and whether it is
 * slow, disconnected or blocked. toString prints every field.
 */
package app.screenstream.model;

public final class ClientInfo {
    public final long id;
    public final String host;
    public final boolean isSlow;
    public final boolean isDisconnected;
    public final boolean isBlocked;

    public ClientInfo(long id, String host, boolean isSlow, boolean isDisconnected, boolean isBlocked) {
        this.id = id;
        this.host = host;
        this.isSlow = isSlow;
        this.isDisconnected = isDisconnected;
        this.isBlocked = isBlocked;
    }

    @Override
    public String toString() {
        return "ClientInfo(id=" + id + ", host=" + host + ", isSlow=" + isSlow + ", isDisconnected=" + isDisconnected + ", isBlocked=" + isBlocked + ")";
    }
}
