/*
 * Configures the Ktor engine environment for the HTTP server. The caller's coroutine scope becomes
 * the parent context, file watching is turned off, ApplicationModuleAction is added as a module,
 * and one connector is added per network interface, all on the server's port. The MJPEG flow and
 * last-JPEG reference are only passed through to the module. The interface list decides where the
 * server listens, and an empty list adds no connectors here.
 */
package app.httpserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


import app.screenstream.model.NetInterface;




import kotlin.collections.EmptyList;
import io.ktor.server.engine.ApplicationEngineEnvironmentBuilder;
import io.ktor.server.engine.EngineConnectorBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.MutableSharedFlow;





public final class EnvironmentAction extends Lambda implements Function1 {
    public final CoroutineScope $applicationScope;
    public final List<NetInterface> $ipAddresses;
    public final HttpServer server;
    public final MutableSharedFlow<byte[]> $mjpegFlow;
    public final AtomicReference<byte[]> $lastJpeg;

    public EnvironmentAction(CoroutineScope contextBoundScope, List list, HttpServer httpServer, kotlinx.coroutines.flow.MutableSharedFlow sharedFlow, AtomicReference atomicReference) {
        super(1);
        this.$applicationScope = contextBoundScope;
        this.$ipAddresses = list;
        this.server = httpServer;
        this.$mjpegFlow = sharedFlow;
        this.$lastJpeg = atomicReference;
    }

    @Override
    public final Object invoke(Object obj) {
        ApplicationEngineEnvironmentBuilder applicationEngineEnvironmentBuilder = (ApplicationEngineEnvironmentBuilder) obj;
        Intrinsics.checkNotNullParameter(applicationEngineEnvironmentBuilder, "$this$applicationEngineEnvironment");
        // With the caller's scope as parent, cancelling that scope also cancels the engine's
        // application coroutines.
        CoroutineContext coroutineContext = this.$applicationScope.getCoroutineContext();
        Intrinsics.checkNotNullParameter(coroutineContext, "<set-?>");
        applicationEngineEnvironmentBuilder.setParentCoroutineContext(coroutineContext);
        // An empty watch list turns off Ktor's class reloading.
        applicationEngineEnvironmentBuilder.setWatchPaths(EmptyList.INSTANCE);
        ApplicationModuleAction applicationModuleAction = new ApplicationModuleAction(this.server, this.$mjpegFlow, this.$lastJpeg);

        // The module runs when the engine starts the application, not at this point.
        applicationEngineEnvironmentBuilder.getModules().add(applicationModuleAction);

        HttpServer httpServer = this.server;
        // Each interface becomes a connector bound to its own host address. For example, two
        // addresses and port 8080 give two listeners, both on port 8080.
        Iterator iterator = this.$ipAddresses.iterator();
        while (iterator.hasNext()) {
            NetInterface networkAddress = (NetInterface) iterator.next();
            List engineConnectorConfigInterface = applicationEngineEnvironmentBuilder.getConnectors();
            EngineConnectorBuilder engineConnectorConfig = new EngineConnectorBuilder();
            String hostAddress = networkAddress.address.getHostAddress();
            // getHostAddress must return a value here; checkNotNull throws if it is null.
            Intrinsics.checkNotNull(hostAddress);
            engineConnectorConfig.setHost(hostAddress);
            engineConnectorConfig.setPort(httpServer.port);
            engineConnectorConfigInterface.add(engineConnectorConfig);
        }
        return Unit.INSTANCE;
    }
}
