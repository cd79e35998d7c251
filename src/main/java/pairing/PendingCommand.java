package pairing;

import com.google.anymote.RemoteProto;

/**
 * A command waiting for the session thread: type 3 launches appId, any other type sends keyCode
 * with direction.
 */
public final class PendingCommand {
    public int type;
    public String appId;
    public RemoteProto.RemoteKeyCode keyCode;
    public RemoteProto.RemoteDirection direction;
}
