package server.cio.pipeline;



import io.ktor.server.cio.backend.ServerPipelineKt;
import kotlin.jvm.functions.Function2;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.server.cio.backend.ServerPipelineKt", f = "ServerPipeline.kt", l = {196, 198}, m = "pipelineWriterLoop")
public final class PipelineWriterLoopContinuation extends ContinuationImpl {
    public p7.i_2 L$0;
    public ConnectionEndpoints L$1;
    public Function2 L$2;
    public ByteReadChannel L$3;
    public Object result;
    public int label;

    public PipelineWriterLoopContinuation(Continuation<? super PipelineWriterLoopContinuation> $completion) {
        super((Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit before re-entering pipelineWriterLoop with this object, e.g. label 1
        // becomes 0x80000001; the other arguments go as null.
        this.label |= Integer.MIN_VALUE;
        return ServerPipelineKt.pipelineWriterLoop(null, null, null, this);
    }
}
