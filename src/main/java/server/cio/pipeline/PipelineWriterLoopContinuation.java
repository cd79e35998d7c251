/*
 * Saves the state of a suspended ServerPipelineKt.pipelineWriterLoop call: four saved locals, the
 * resume result and a label. On resumption, invokeSuspend stores the result and sets the sign bit
 * of label. It then re-enters pipelineWriterLoop with null arguments and this object as its
 * continuation.
 */
package server.cio.pipeline;

import eb.p_2;

import i8.v_2;

import io.ktor.server.cio.backend.ServerPipelineKt;

@za.e(c = "io.ktor.server.cio.backend.ServerPipelineKt", f = "ServerPipeline.kt", l = {196, 198}, m = "pipelineWriterLoop")
public final class PipelineWriterLoopContinuation extends za.c_2 {
    public p7.i_2 L$0;
    public ConnectionEndpoints L$1;
    public p_2 L$2;
    public v_2 L$3;
    public Object result;
    public int label;

    public PipelineWriterLoopContinuation(xa.d_2<? super PipelineWriterLoopContinuation> $completion) {
        super((xa.d_2) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ServerPipelineKt.pipelineWriterLoop(null, null, null, this);
    }
}
