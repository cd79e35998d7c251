package app.tvremote.viewmodels;

import com.google.api.services.drive.Drive;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.GoogleDriveItem;

import remote.RemoteController;
import app.media2.GoogleDriveDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Downloads a Drive file into the cache directory, or hands an already cached copy straight to
 * CastFileDownloadedLambda.
 */
@za.e(c = "solmenia.app.tvremote.viewmodels.GoogleDriveViewModel$downloadFile$1", f = "GoogleDriveViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileLambda extends za.g_2 implements eb.p_2 {
    public final GoogleDriveItem $item;
    public final GoogleDriveViewModel this$0;
    public final RemoteController $castController;
    public final Drive $driveService;

    public DownloadFileLambda(GoogleDriveItem $item2, GoogleDriveViewModel $receiver, RemoteController $castController2, Drive $driveService2, xa.d_2<? super DownloadFileLambda> $completion) {
        super(2, (xa.d_2) $completion);
        this.$item = $item2;
        this.this$0 = $receiver;
        this.$castController = $castController2;
        this.$driveService = $driveService2;
    }

    @Override
    public final xa.d_2<ta.n_2> create(Object $result, xa.d_2<?> $completion) {
        return (xa.d_2<ta.n_2>) (xa.d_2) new DownloadFileLambda(this.$item, this.this$0, this.$castController, this.$driveService, (xa.d_2) $completion);
    }

    @Override
    public final Object invoke(Object f0, Object d8) {
        return ((DownloadFileLambda) (Object) create((vd.f0_2) f0, (xa.d_2) d8)).invokeSuspend(ta.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ae.a_2.I($result);
            // Must match the path CastFileDownloadedLambda reads, or cached files would never be
            // found.
            String savePath = RemoteApplication.Companion.getInstance().getCacheDir().toString() + File.separator + this.$item.getId() + "." + this.$item.getFileExtension();
            if (new File(savePath).exists()) {
                // The file is already cached, so it is cast without downloading again.
                GoogleDriveViewModel viewModel = this.this$0;
                vd.f0_2 scope = androidx.activity.k_2.l(viewModel);
                vd.g_2.n(scope, ae.m_2.a, 0, new CastFileDownloadedLambda(viewModel, this.$item, this.$castController, null), 2);
            } else {
                OutputStream outputStream = new FileOutputStream(savePath);
                Drive.Files.Get request = this.$driveService.files().get(this.$item.getId());
                fb.i_2.e(request, "driveService.files().get(item.id)");
                // GoogleDriveDownloadTask gets the same view model, item and controller; chunks
                // are 1,000,000 bytes, so a 5,000,000-byte file takes five requests.
                request.getMediaHttpDownloader().setProgressListener(new GoogleDriveDownloadTask(this.this$0, this.$item, this.$castController)).setChunkSize(1000000);
                // The whole file body is written into outputStream before this returns.
                request.executeMediaAndDownloadTo(outputStream);
                outputStream.flush();
                outputStream.close();
            }
            return ta.n_2.a;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
