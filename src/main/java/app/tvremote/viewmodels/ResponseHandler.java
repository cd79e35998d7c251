package app.tvremote.viewmodels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

/**
 * Passes each response to its own IptvDownloadCoroutine for the playlist view model. Nothing is
 * processed here.
 */
public final class ResponseHandler extends Lambda implements Function1 {
    public final PlaylistViewModel viewModel;

    public ResponseHandler(PlaylistViewModel playlistViewModel) {
        super(1);
        this.viewModel = playlistViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Response response = (Response) obj;
        vd.g_2.n(androidx.activity.k_2.l(this.viewModel), null, 0, new IptvDownloadCoroutine(this.viewModel, response, null), 3);
        return Unit.INSTANCE;
    }
}
