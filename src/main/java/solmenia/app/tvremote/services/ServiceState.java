/*
 * Models the states the service publishes: two singleton markers, Idle and Exit, and ActiveState,
 * an immutable snapshot of streaming, busy and permission flags, the network interface list and an
 * optional error. ActiveState compares and hashes on all five fields, so two snapshots with equal
 * contents count as the same state.
 */
package solmenia.app.tvremote.services;


import java.util.List;

import app.screenstream.model.AppError;
import app.screenstream.model.NetInterface;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceState {
    @Override
    public String toString() {
        // Subclasses without their own toString print only their simple name, so Idle prints
        // "Idle"; ActiveState overrides this with its fields.
        return getClass().getSimpleName();
    }

    public static final class Idle extends ServiceState {
        /**
         * Shared instance of this stateless marker.
         */
        public static final ServiceState.Idle INSTANCE = new ServiceState.Idle();
    }

    /**
     * Sent to bound clients when the service is told to exit.
     */
    public static final class Exit extends ServiceState {
        public static final ServiceState.Exit INSTANCE = new ServiceState.Exit();
    }

    public static final class ActiveState extends ServiceState {
        public final AppError appError;
        public final boolean isBusy;
        public final boolean isStreaming;
        public final List<NetInterface> netInterfaces;
        /**
         * Filled from the constructor's third argument.
         */
        public final boolean waitingForCastPermission;

        public ActiveState(boolean isStreaming, boolean isBusy, boolean waitingForCastPermission, List<NetInterface> netInterfaces, AppError appError) {
            super();
            // netInterfaces must be non-null or the constructor throws; appError may be null.
            Intrinsics.checkNotNullParameter(netInterfaces, "netInterfaces");
            this.isStreaming = isStreaming;
            this.isBusy = isBusy;
            this.waitingForCastPermission = waitingForCastPermission;
            this.netInterfaces = netInterfaces;
            this.appError = appError;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActiveState)) {
                return false;
            }
            ActiveState activeState = (ActiveState) obj;
            // Fields are compared in declaration order, and the first difference returns false.
            if (this.isStreaming != activeState.isStreaming) {
                return false;
            }
            if (this.isBusy != activeState.isBusy) {
                return false;
            }
            if (this.waitingForCastPermission != activeState.waitingForCastPermission) {
                return false;
            }
            // List equality compares elements in order, so the same interfaces in another order
            // make two states unequal.
            if (!Intrinsics.areEqual(this.netInterfaces, activeState.netInterfaces)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appError, activeState.appError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order with factor 31. For streaming true, busy
            // false, waiting true, an empty list (hash 1) and no error: 31, then 961, then
            // 962*31+1=29823, then 29823*31+0=924513.
            int result = (this.isStreaming ? 1 : 0) * 31;
            result = (result + (this.isBusy ? 1 : 0)) * 31;
            result = (((this.waitingForCastPermission ? 1 : 0) + result) * 31) + this.netInterfaces.hashCode();
            AppError serverError = this.appError;
            // A null error adds 0, which matches equals treating two null errors as equal.
            return (result * 31) + (serverError == null ? 0 : serverError.hashCode());
        }

        @Override
        public final String toString() {
            boolean streaming = this.isStreaming;
            boolean busy = this.isBusy;
            boolean waiting = this.waitingForCastPermission;
            List list = this.netInterfaces;
            AppError serverError = this.appError;
            // Produces text such as ServiceState(isStreaming=true, isBusy=false,
            // waitingForCastPermission=true, netInterfaces=[], appError=null).
            StringBuilder sb = new StringBuilder("ServiceState(isStreaming=");
            sb.append(streaming);
            sb.append(", isBusy=");
            sb.append(busy);
            sb.append(", waitingForCastPermission=");
            sb.append(waiting);
            sb.append(", netInterfaces=");
            sb.append(list);
            sb.append(", appError=");
            sb.append(serverError);
            sb.append(")");
            return sb.toString();
        }
    }
}
