/*
 * Resume state for the suspending readFrom named in its annotation: invokeSuspend saves the
 * result, sets the top bit of label, so 1 becomes 0x80000001, and calls a0.a_2.c with itself.
 */
package net.valroza;

@za.e(
        c = "io.ktor.network.sockets.CIOReaderKt",
        f = "CIOReader.kt",
        l = {128},
        m = "readFrom"
)
public final class ReadFromContinuation extends za.c_2 {
    public Object result;
    public int label;
    public fb.v_2 count;

    public ReadFromContinuation(xa.d_2<? super ReadFromContinuation> $completion) {
        super((xa.d_2) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return a0.a_2.c(null, null, this);
    }
}
