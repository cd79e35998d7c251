/*
 * Copies the current progress of a Drive media download into the view model's progress LiveData.
 * The value is read from the downloader when the block runs, not when it is created. Each run sets
 * the value once.
 */
package app.tvremote.viewmodels;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "solmenia.app.tvremote.viewmodels.GoogleDriveViewModel$downloadFile$1$1$1", f = "GoogleDriveViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleDriveViewModel this$0;
    public final MediaHttpDownloader $downloader;

    public DownloadProgressLambda(GoogleDriveViewModel $receiver, MediaHttpDownloader $downloader2, Continuation<? super DownloadProgressLambda> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = $receiver;
        this.$downloader = $downloader2;
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new DownloadProgressLambda(this.this$0, this.$downloader, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object f0, Object d8) {
        return ((DownloadProgressLambda) (Object) create((CoroutineScope) f0, (Continuation) d8)).invokeSuspend(Unit.INSTANCE);
    }

    // The incoming result is only checked for failure and then discarded.
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // MediaHttpDownloader reports progress as a fraction, so half the bytes gives 0.5.
        // setValue must be called on the main thread, so this block has to run there.
        this.this$0.progress.setValue(new Double(this.$downloader.getProgress()));
        return Unit.INSTANCE;
    }
}
