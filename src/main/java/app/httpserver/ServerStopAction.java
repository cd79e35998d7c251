/*
 * Runs when the application is stopping. It cancels the application's coroutines, empties the
 * client map, cancels the client registry's scope, and then completes the pending stop signal.
 */
package app.httpserver;



import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.server.application.Application;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;




public final class ServerStopAction extends Lambda implements Function1 {
    public final ClientRegistry $clientRegistry;
    public final AtomicReference<CompletableDeferred<Unit>> $stopSignal;

    public ServerStopAction(ClientRegistry clientRegistry, AtomicReference<CompletableDeferred<Unit>> atomicReference) {
        super(1);
        this.$clientRegistry = clientRegistry;
        this.$stopSignal = atomicReference;
    }

    @Override
    public final Object invoke(Object obj) {
        Application moduleBuilder = (Application) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder, "it");
        JobKt.cancel(moduleBuilder.getCoroutineContext(), null);
        this.$clientRegistry.clients.clear();
        CoroutineScopeKt.cancel(this.$clientRegistry.scope, null);
        // getAndSet(null) takes the deferred exactly once, so a second stop finds null and
        // completes nothing. Whoever waits on the deferred resumes only after the cleanup above.
        CompletableDeferred<Unit> andSet = this.$stopSignal.getAndSet(null);
        if (andSet != null) {
            andSet.complete(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
