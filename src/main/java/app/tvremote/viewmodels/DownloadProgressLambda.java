package app.tvremote.viewmodels;

import com.google.api.client.googleapis.media.MediaHttpDownloader;

/**
 * Copies the downloader's current progress into the view model's progress field each time it runs.
 */
@za.e(c = "solmenia.app.tvremote.viewmodels.GoogleDriveViewModel$downloadFile$1$1$1", f = "GoogleDriveViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadProgressLambda extends za.g_2 implements eb.p_2 {
    public final GoogleDriveViewModel this$0;
    public final MediaHttpDownloader $downloader;

    public DownloadProgressLambda(GoogleDriveViewModel $receiver, MediaHttpDownloader $downloader2, xa.d_2<? super DownloadProgressLambda> $completion) {
        super(2, (xa.d_2) $completion);
        this.this$0 = $receiver;
        this.$downloader = $downloader2;
    }

    @Override
    public final xa.d_2<ta.n_2> create(Object $result, xa.d_2<?> $completion) {
        return (xa.d_2<ta.n_2>) (xa.d_2) new DownloadProgressLambda(this.this$0, this.$downloader, (xa.d_2) $completion);
    }

    @Override
    public final Object invoke(Object f0, Object d8) {
        return ((DownloadProgressLambda) (Object) create((vd.f0_2) f0, (xa.d_2) d8)).invokeSuspend(ta.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ae.a_2.I($result);
        // getProgress gives a fraction from 0.0 to 1.0, e.g. 0.4 after 400,000 of 1,000,000 bytes;
        // it is boxed as a Double.
        this.this$0.progress.k(new Double(this.$downloader.getProgress()));
        return ta.n_2.a;
    }
}
