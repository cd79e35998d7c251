/*
 * Holds per-client state for the HTTP server: a concurrent map from client id to ConnectedClient,
 * a time-ordered list of bandwidth samples, a callback for client events and an IO coroutine
 * scope. The constructor seeds the sample list with 31 zero entries covering the last 30 seconds,
 * so a bandwidth window is full before any traffic arrives. Senders report bytes through
 * addSentBytes, which locks only the one client record. ServerStopAction clears the map and
 * cancels the scope when the application stops.
 */
package app.httpserver;


import app.screenstream.model.BandwidthSample;


import java.net.InetSocketAddress;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;





public final class ClientRegistry {
    /**
     * Receives client events. The constructor stores a ServerSetupAction here, which forwards each
     * event to HttpServer.sendEvent.
     */
    public final Function1<HttpServer.ServerEvent, Unit> onClientChange;
    /**
     * Keyed by client id. ConcurrentHashMap lets handlers running on many coroutines look clients
     * up and add them.
     */
    public final ConcurrentHashMap<Long, ConnectedClient> clients;
    /**
     * Kept oldest first. The seed entries are appended at the tail with increasing timestamps.
     */
    public final LinkedList<BandwidthSample> samples;
    /**
     * A fresh root Job on the IO dispatcher. Cancelling this scope, as ServerStopAction does,
     * cancels every coroutine started in it and no others.
     */
    public final CoroutineScope scope;

    public ClientRegistry(ServerSetupAction serverSetupAction) {
        this.onClientChange = serverSetupAction;
        this.clients = new ConcurrentHashMap<>();
        this.samples = new LinkedList<>();
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
        long currentTimeMillis = System.currentTimeMillis() - 30000;
        // Seed one empty sample per second, starting 30 seconds ago.
        IntIterator it = new IntRange(0, 30).iterator();
        while (it.hasNext()) {
            int nextInt = it.nextInt();
            this.samples.addLast(new BandwidthSample(nextInt * 1000 + currentTimeMillis, 0L));
        }
        new ClientData(this.onClientChange, this.clients, this.samples, this.scope);
    }

    /**
     * Adds i to the client's running sendBytes. An unknown or already removed id is ignored.
     * Locking the client record makes the read-add-write atomic against other senders to the same
     * client.
     */
    public final void addSentBytes(int i, long clientId) {
        ConnectedClient found = this.clients.get(Long.valueOf(clientId));
        if (found != null) {
            synchronized (found) {
                found.sendBytes += (long) i;
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Mutable record for one connection: its identity (id, address, fallback host), PIN check
     * progress, block, slow and disconnect flags, bytes sent and a holdUntil time. equals and
     * hashCode cover every mutable field, so once a counter changes the record no longer equals an
     * earlier snapshot, and its hash changes as well.
     */
    public static final class ConnectedClient {
        public final long id;
        public final InetSocketAddress ipAddress;
        public final String fallbackHost;
        public int pinCheckAttempt;
        public boolean isPinValidated;
        public boolean isBlocked;
        public boolean isSlowConnection;
        public boolean isDisconnected;
        public long sendBytes;
        public long holdUntil;

        public ConnectedClient(long j, InetSocketAddress inetSocketAddress, String str) {
            this.id = j;
            this.ipAddress = inetSocketAddress;
            this.fallbackHost = str;
            this.pinCheckAttempt = 0;
            this.isPinValidated = false;
            this.isBlocked = false;
            this.isSlowConnection = false;
            this.isDisconnected = false;
            this.sendBytes = 0L;
            this.holdUntil = 0L;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectedClient)) {
                return false;
            }
            ConnectedClient connectedClient = (ConnectedClient) obj;
            if (this.id != connectedClient.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ipAddress, connectedClient.ipAddress)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fallbackHost, connectedClient.fallbackHost)) {
                return false;
            }
            if (this.pinCheckAttempt != connectedClient.pinCheckAttempt) {
                return false;
            }
            if (this.isPinValidated != connectedClient.isPinValidated) {
                return false;
            }
            if (this.isBlocked != connectedClient.isBlocked) {
                return false;
            }
            if (this.isSlowConnection != connectedClient.isSlowConnection) {
                return false;
            }
            if (this.isDisconnected != connectedClient.isDisconnected) {
                return false;
            }
            if (this.sendBytes != connectedClient.sendBytes) {
                return false;
            }
            return this.holdUntil == connectedClient.holdUntil;
        }

        @Override
        public final int hashCode() {
            long j = this.id;
            InetSocketAddress inetSocketAddress = this.ipAddress;
            int i = ((((int) (j ^ (j >>> 32))) * 31) + (inetSocketAddress == null ? 0 : inetSocketAddress.hashCode())) * 31;
            int i1 = (((i + this.fallbackHost.hashCode()) * 31) + this.pinCheckAttempt) * 31;
            int i2 = (i1 + (this.isPinValidated ? 1 : 0)) * 31;
            int i3 = (i2 + (this.isBlocked ? 1 : 0)) * 31;
            int i4 = (i3 + (this.isSlowConnection ? 1 : 0)) * 31;
            int i5 = (i4 + (this.isDisconnected ? 1 : 0)) * 31;
            long j2 = this.sendBytes;
            int i6 = (i5 + ((int) (j2 ^ (j2 >>> 32)))) * 31;
            long j3 = this.holdUntil;
            return i6 + ((int) (j3 ^ (j3 >>> 32)));
        }

        @Override
        public final String toString() {
            long id = this.id;
            InetSocketAddress ipAddress = this.ipAddress;
            String fallbackHost = this.fallbackHost;
            int pinCheckAttempt = this.pinCheckAttempt;
            boolean isPinValidated = this.isPinValidated;
            boolean isBlocked = this.isBlocked;
            boolean isSlowConnection = this.isSlowConnection;
            boolean isDisconnected = this.isDisconnected;
            long sendBytes = this.sendBytes;
            long holdUntil = this.holdUntil;
            StringBuilder builder = new StringBuilder();
            builder.append("ConnectedClient(id=");
            builder.append(id);
            builder.append(", ipAddress=");
            builder.append(ipAddress);
            builder.append(", fallbackHost=");
            builder.append(fallbackHost);
            builder.append(", pinCheckAttempt=");
            builder.append(pinCheckAttempt);
            builder.append(", isPinValidated=");
            builder.append(isPinValidated);
            builder.append(", isBlocked=");
            builder.append(isBlocked);
            builder.append(", isSlowConnection=");
            builder.append(isSlowConnection);
            builder.append(", isDisconnected=");
            builder.append(isDisconnected);
            builder.append(", sendBytes=").append(sendBytes).append(", holdUntil=");
            return builder.append(holdUntil).append(")").toString();
        }
    }
}
