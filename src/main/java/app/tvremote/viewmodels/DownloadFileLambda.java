/*
 * Ensures a Google Drive item is in the app cache at cacheDir/id.extension. If that file already
 * exists, it launches the cast block on the main dispatcher in the view model's scope straight
 * away. Otherwise it streams the file from Drive through a media download whose progress listener
 * is a GoogleDriveDownloadTask built from the view model, item and controller. Casting after a
 * fresh download is left to that listener. A failed download removes the partial file and rethrows
 * the error unchanged.
 */
package app.tvremote.viewmodels;

import com.google.api.services.drive.Drive;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.GoogleDriveItem;

import app.controllers.RemoteController;
import app.media2.GoogleDriveDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "solmenia.app.tvremote.viewmodels.GoogleDriveViewModel$downloadFile$1", f = "GoogleDriveViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleDriveItem $item;
    public final GoogleDriveViewModel this$0;
    public final RemoteController $castController;
    public final Drive $driveService;

    public DownloadFileLambda(GoogleDriveItem $item2, GoogleDriveViewModel $receiver, RemoteController $castController2, Drive $driveService2, Continuation<? super DownloadFileLambda> $completion) {
        super(2, (Continuation) $completion);
        this.$item = $item2;
        this.this$0 = $receiver;
        this.$castController = $castController2;
        this.$driveService = $driveService2;
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new DownloadFileLambda(this.$item, this.this$0, this.$castController, this.$driveService, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object f0, Object d8) {
        return ((DownloadFileLambda) (Object) create((CoroutineScope) f0, (Continuation) d8)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            // Built the same way as in the cast block, so both sides agree on where the file
            // lives.
            String savePath = RemoteApplication.Companion.getInstance().getCacheDir().toString() + File.separator + this.$item.getId() + "." + this.$item.getFileExtension();
            // Only existence is checked; the file's size or contents are not compared with the
            // Drive item.
            if (new File(savePath).exists()) {
                // The file is already cached, so it is cast without downloading again.
                GoogleDriveViewModel viewModel = this.this$0;
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // The cast block sets LiveData with setValue, which must run on the main thread,
                // hence Dispatchers.getMain().
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CastFileDownloadedLambda(viewModel, this.$item, this.$castController, null));
            } else {
                // Opening the stream creates or truncates the file; if this throws, nothing was
                // written and the outer catch just rethrows.
                OutputStream outputStream = new FileOutputStream(savePath);
                try {
                    try {
                        Drive.Files.Get request = this.$driveService.files().get(this.$item.getId());
                        Intrinsics.checkNotNullExpressionValue(request, "driveService.files().get(item.id)");
                        // Downloads arrive in 1,000,000-byte chunks, and the listener is told as
                        // each chunk advances the download.
                        request.getMediaHttpDownloader().setProgressListener(new GoogleDriveDownloadTask(this.this$0, this.$item, this.$castController)).setChunkSize(1000000);
                        // Blocks the calling thread until the whole body has been written to the
                        // stream.
                        request.executeMediaAndDownloadTo(outputStream);
                        outputStream.flush();
                    } finally {
                        // Closing in finally releases the file handle before the catch below tries
                        // to delete it.
                        outputStream.close();
                    }
                } catch (Throwable downloadError) {
                    // Without this delete, a truncated file would pass the exists check on the
                    // next call and be cast as if complete.
                    new File(savePath).delete();
                    throw downloadError;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Lets checked exceptions such as IOException leave invokeSuspend, which declares
            // none, as their original type.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so this unchecked cast never fails
        // and throws the original object unchanged.
        throw (T) thrown;
    }
}
