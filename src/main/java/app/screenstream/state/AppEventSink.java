/*
 * Defines the sink contract that receives AppEvent objects with a timestamp, together with the
 * event and state value types. In this package, callbacks reach AppStateMachineImpl only through
 * EventDispatcher, which always passes 0 as the timestamp. AppState has three parts: a shared Idle
 * value, two Listing variants holding client or traffic lists, and PublicState, a value class
 * whose equals, hashCode and toString cover all five of its fields.
 */
package app.screenstream.state;

import android.content.Intent;

import java.util.List;

import app.screenstream.model.AppError;
import app.screenstream.model.BandwidthSample;
import app.screenstream.model.ClientInfo;
import app.screenstream.model.NetInterface;
import kotlin.jvm.internal.Intrinsics;

public interface AppEventSink {

    /**
     * Implementations receive every event here. AppStateMachineImpl.Action.Failure and Reset are
     * passed in as AppEvent values too, so they must extend AppEvent.
     */
    void dispatch(AppEvent event, long timestamp);

    /**
     * Only IntentReceived carries data; every other variant here exposes one shared instance. No
     * class here overrides equals, so events compare by identity.
     */
    class AppEvent {

        public static final class Start extends AppEvent {
            public static final Start instance = new Start();
        }

        public static final class Stop extends AppEvent {
            public static final Stop instance = new Stop();
        }

        public static final class IntentReceived extends AppEvent {
            public final Intent intent;

            public IntentReceived(Intent intent) {
                // A null intent is rejected with an exception before the field is set.
                Intrinsics.checkNotNullParameter(intent, "intent");
                this.intent = intent;
            }
        }

        public static final class ProjectionStopped extends AppEvent {
            public static final ProjectionStopped instance = new ProjectionStopped();
        }

        public static final class PermissionRevoked extends AppEvent {
            public static final PermissionRevoked instance = new PermissionRevoked();
        }

        public static final class Shutdown extends AppEvent {
            public static final Shutdown instance = new Shutdown();
        }

        /**
         * Prints the runtime subclass name, so Stop.instance prints as Stop and an IntentReceived
         * prints without its intent.
         */
        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    abstract class AppState {

        public static final class Idle extends AppState {
            public static final Idle instance = new Idle();
        }

        public abstract static class Listing extends AppState {

            public static final class ClientsListing extends Listing {
                public final List<ClientInfo> clients;

                public ClientsListing(List<ClientInfo> clients) {
                    super(0);
                    // A null list is rejected with an exception, so clients is non-null on any
                    // object this constructor completes.
                    Intrinsics.checkNotNullParameter(clients, "clients");
                    this.clients = clients;
                }
            }

            public static final class TrafficListing extends Listing {
                public final List<BandwidthSample> traffic;

                public TrafficListing(List<BandwidthSample> traffic) {
                    super(0);
                    Intrinsics.checkNotNullParameter(traffic, "traffic");
                    this.traffic = traffic;
                }
            }

            public Listing(int i) {
            }
        }

        public static final class PublicState extends AppState {
            public final boolean isStreaming;
            public final boolean isBusy;
            public final boolean isWaitingForPermission;
            public final List<NetInterface> netInterfaces;
            public final AppError appError;


            public PublicState(boolean isStreaming, boolean isBusy, boolean isWaitingForPermission,
                               List<NetInterface> netInterfaces, AppError appError) {
                super();
                // Only netInterfaces is null-checked. appError may be null, and equals, hashCode
                // and toString all handle that.
                Intrinsics.checkNotNullParameter(netInterfaces, "netInterfaces");
                this.isStreaming = isStreaming;
                this.isBusy = isBusy;
                this.isWaitingForPermission = isWaitingForPermission;
                this.netInterfaces = netInterfaces;
                this.appError = appError;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // A null argument fails instanceof here, so equals(null) returns false.
                if (!(obj instanceof AppState.PublicState)) {
                    return false;
                }
                AppState.PublicState publicState = (AppState.PublicState) obj;
                if (this.isStreaming != publicState.isStreaming) {
                    return false;
                }
                if (this.isBusy != publicState.isBusy) {
                    return false;
                }
                if (this.isWaitingForPermission != publicState.isWaitingForPermission) {
                    return false;
                }
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // lists are compared by List equality.
                if (!Intrinsics.areEqual(this.netInterfaces, publicState.netInterfaces)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.appError, publicState.appError)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Folds the fields with multiplier 31 in declaration order, over the same fields
                // that equals compares. Example: streaming true, busy false, waiting true, an
                // empty list (List hash 1) and no error. This gives 31, then (31 + 0) * 31 = 961,
                // then (961 + 1) * 31 = 29822, then (1 + 29822) * 31 = 924513, plus 0. Larger
                // values wrap silently in int arithmetic.
                int streaming = this.isStreaming ? 1 : 0;
                int streamingHash = streaming * 31;
                int busy = this.isBusy ? 1 : 0;
                int busyHash = (streamingHash + busy) * 31;
                int waitingHash = (busyHash + (this.isWaitingForPermission ? 1 : 0)) * 31;
                int hashCode = (this.netInterfaces.hashCode() + waitingHash) * 31;
                AppError error = this.appError;
                return hashCode + (error == null ? 0 : error.hashCode());
            }

            @Override
            public final String toString() {
                boolean streaming = this.isStreaming;
                boolean busy = this.isBusy;
                boolean waiting = this.isWaitingForPermission;
                List<NetInterface> list = this.netInterfaces;
                AppError error = this.appError;
                // Produces, for example, PublicState(isStreaming=true, isBusy=false,
                // isWaitingForPermission=false, netInterfaces=..., appError=null). A missing error
                // prints as null.
                StringBuilder sb = new StringBuilder("PublicState(isStreaming=");
                sb.append(streaming);
                sb.append(", isBusy=");
                sb.append(busy);
                sb.append(", isWaitingForPermission=");
                sb.append(waiting);
                sb.append(", netInterfaces=");
                sb.append(list);
                sb.append(", appError=");
                sb.append(error);
                sb.append(")");
                return sb.toString();
            }
        }
    }

    final class EventDispatcher {
        public static void dispatch(AppEventSink sink, AppEvent event) {
            // Fixes the timestamp at 0, so an event sent this way carries no real time.
            sink.dispatch(event, 0L);
        }
    }
}
