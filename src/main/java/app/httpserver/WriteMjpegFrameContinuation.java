/*
 * Suspension state for the MJPEG frame writer. It keeps the channel and a frame's byte arrays
 * across suspension points, and labelState records where to resume.
 */
package app.httpserver;

import io.ktor.utils.io.ByteWriteChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;




/**
 * Seven resume points are recorded, one for each suspension in the frame writer.
 */
@DebugMetadata(c = "solmenia.module.screenstream.data.httpserver.KtorApplicationModuleKt", f = "KtorApplicationModule.kt", l = {39, 41, 42, 43, 44, 45, 46}, m = "appModule$writeMJPEGFrame")
public final class WriteMjpegFrameContinuation extends ContinuationImpl {
    public byte[] boundaryBytes;
    public ByteWriteChannel channel;
    public byte[] crlfBytes;
    public byte[] headerBytes;
    public byte[] jpegBytes;
    public byte[] lengthBytes;
    public Object result;
    public int labelState;

    public WriteMjpegFrameContinuation(Continuation<? super WriteMjpegFrameContinuation> $completion) {
        super((Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as a resume, so the writer reuses this object rather
        // than creating a new one. The null arguments are ignored on resume because the real
        // values are held in the fields.
        this.labelState |= Integer.MIN_VALUE;
        return KtorApplicationModuleKt.appModule$writeMJPEGFrame(null, null, null, null, null, this);
    }
}
