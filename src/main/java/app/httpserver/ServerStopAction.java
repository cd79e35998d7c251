package app.httpserver;

import functions.Function1;

import runtime.Intrinsics;
import runtime.Lambda;

import java.util.concurrent.atomic.AtomicReference;

import application.ModuleBuilder;

import core.Unit;

import jobs.CompletableDeferred;
import jobs.CoroutineLauncher;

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
        ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder, "it");
        // Cancels the engine job first, then drops every client.
        CoroutineLauncher.cancel(moduleBuilder.engine.job(), null);
        this.$clientRegistry.clients.clear();
        // getAndSet(null) means only the first stop completes the deferred. Later calls find null
        // and do nothing.
        CompletableDeferred<Unit> andSet = this.$stopSignal.getAndSet(null);
        if (andSet != null) {
            andSet.complete(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
