/*
 * Receives a Retrofit Response for the playlist and hands it, with the playlist view model, to
 * launchIptvDownload. It does nothing else and returns Unit.
 */
package app.tvremote.viewmodels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ResponseHandler extends Lambda implements Function1 {
    public final PlaylistViewModel viewModel;

    public ResponseHandler(PlaylistViewModel playlistViewModel) {
        super(1);
        this.viewModel = playlistViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Response response = (Response) obj;
        IptvDownloadCoroutineKt.launchIptvDownload(this.viewModel, response);
        return Unit.INSTANCE;
    }
}
