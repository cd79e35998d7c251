/*
 * Holds the suspended state of DefaultTransformKt.readText between resumptions: charset and label
 * survive across the suspension, and invokeSuspend stores the resumed value in result and
 * re-enters readText with only this object, from which readText restores its progress.
 */
package app.engine;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import za.c_2;

@DebugMetadata(c = "io.ktor.server.engine.DefaultTransformKt", f = "DefaultTransform.kt", l = {125}, m = "readText")
public final class ReadTextContinuation extends c_2 {
    public Charset charset;
    public Object result;
    public int label;
    public ReadTextContinuation(Continuation<? super ReadTextContinuation> continuation) {
        super((Continuation) continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended readText
        this.label |= Integer.MIN_VALUE;
        return DefaultTransformKt.readText(null, null, this);
    }
}
