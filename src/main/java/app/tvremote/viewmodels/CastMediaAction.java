package app.tvremote.viewmodels;

import app.cast.CastManager;
import solmenia.app.tvremote.models.MediaItem;

@za.e(c = "solmenia.app.tvremote.viewmodels.MainActivityViewModel$castMedia$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class CastMediaAction extends za.g_2 implements eb.p_2 {
    public final MediaItem item;

    public CastMediaAction(MediaItem mediaItem, xa.d_2<? super CastMediaAction> continuation) {
        super(2, (xa.d_2) continuation);
        item = mediaItem;
    }

    @Override
    public final xa.d_2<ta.n_2> create(Object obj, xa.d_2<?> continuation) {
        // Each new continuation gets a fresh instance carrying the same item.
        return (xa.d_2<ta.n_2>) (xa.d_2) new CastMediaAction(item, (xa.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CastMediaAction) (Object) create((vd.f0_2) obj, (xa.d_2) obj2)).invokeSuspend(ta.n_2.a);
    }

    // Casts the item once per invocation; the returned value carries no cast outcome.
    @Override
    public final Object invokeSuspend(Object obj) {
        ae.a_2.I(obj);
        CastManager.castMedia(item);
        return ta.n_2.a;
    }
}
