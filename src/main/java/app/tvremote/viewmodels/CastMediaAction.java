/*
 * Runs a one-shot coroutine body that hands a stored media item to CastManager.castMedia. A
 * coroutine builder calls invoke with a scope and a continuation. invoke builds a fresh copy
 * through create and then runs invokeSuspend on it at once. invokeSuspend finishes without
 * suspending and returns Unit.
 */
package app.tvremote.viewmodels;

import app.cast.CastManager;
import solmenia.app.tvremote.models.MediaItem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "solmenia.app.tvremote.viewmodels.MainActivityViewModel$castMedia$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class CastMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaItem item;

    public CastMediaAction(MediaItem mediaItem, Continuation<? super CastMediaAction> continuation) {
        super(2, (Continuation) continuation);
        item = mediaItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance carrying the same item, so one action object can be
        // launched more than once.
        return (Continuation<Unit>) (Continuation) new CastMediaAction(item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CastMediaAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so castMedia runs only when the coroutine
        // starts normally.
        ResultKt.throwOnFailure(obj);
        CastManager.castMedia(item);
        return Unit.INSTANCE;
    }
}
