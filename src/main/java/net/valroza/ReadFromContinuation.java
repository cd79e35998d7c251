package net.valroza;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "io.ktor.network.sockets.CIOReaderKt",
        f = "CIOReader.kt",
        l = {128},
        m = "readFrom"
)
public final class ReadFromContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public IntRef count;

    public ReadFromContinuation(Continuation<? super ReadFromContinuation> $completion) {
        super((Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label before re-entering readFrom. This marks the entry as a resume
        // through this object rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return a0.a_2.c(null, null, this);
    }
}
