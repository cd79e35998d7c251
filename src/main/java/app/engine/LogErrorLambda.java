/*
 * Suspend lambda of one argument that logs a failed call. It captures the call and its cause,
 * create copies them into a fresh instance bound to the given continuation, and invoke builds that
 * copy and runs its body at once. The body passes the call's application environment, the call and
 * the cause to ErrorLogger.log and finishes with Unit.
 */
package app.engine;

import ae.a_2;

import app.server.RequestBuilder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import za.g_2;

@DebugMetadata(c = "io.ktor.server.engine.DefaultEnginePipelineKt$logError$2$1", f = "DefaultEnginePipeline.kt", l = {}, m = "invokeSuspend")
public final class LogErrorLambda extends g_2 implements Function1 {
    public final RequestBuilder call;
    public final Throwable cause;

    public LogErrorLambda(RequestBuilder requestBuilder, Throwable cause, Continuation<? super LogErrorLambda> continuation) {
        super(1, (Continuation) continuation);
        this.call = requestBuilder;
        this.cause = cause;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // A new instance per invocation gives each run its own continuation while sharing the
        // captured call and cause.
        return (Continuation<Unit>) (Continuation) new LogErrorLambda(this.call, this.cause, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LogErrorLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.I(obj);
        ErrorLogger.log(this.call.getApplication().environment, this.call, this.cause);
        return Unit.INSTANCE;
    }
}
