/*
 * Casts a Google Drive item from the app's cache directory once it is available there, then
 * records an analytics event. The view model's isRefreshing LiveData acts as a gate. A null or
 * false value makes the block do nothing. A true value leads to one cast and one event, then
 * resets the flag to false, so a repeated run with no new true value casts nothing. Images go to
 * CastManager.castMedia. Video and audio go to the captured controller as a one-item list starting
 * at index 0.
 */
package app.tvremote.viewmodels;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.GoogleDriveItem;
import solmenia.app.tvremote.models.MediaItem;

import app.media.MediaType;
import app.controllers.RemoteController;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the view model, the Drive item and the controller for one cast, and create copies all
 * three into a fresh instance each time the block is started.
 */
@DebugMetadata(c = "solmenia.app.tvremote.viewmodels.GoogleDriveViewModel$castFileDownloaded$1", f = "GoogleDriveViewModel.kt", l = {}, m = "invokeSuspend")
public final class CastFileDownloadedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleDriveViewModel this$0;
    public final GoogleDriveItem $item;
    // May be null; only the video and audio branch uses it, and it checks for null first.
    public final RemoteController $castController;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Kept in a local so the type chosen below and the branch at the event step can both be
        // compared against VIDEO.
        MediaType mediaType = MediaType.VIDEO;
        // If the coroutine was resumed with a failure, this rethrows it before any state is read.
        ResultKt.throwOnFailure($result);
        // A null value means isRefreshing has never been set, and then the block returns without
        // casting or logging.
        Boolean p0$iv = this.this$0.isRefreshing.getValue();
        if (p0$iv != null) {
            GoogleDriveItem item = this.$item;
            RemoteController castController = this.$castController;
            GoogleDriveViewModel this$02 = this.this$0;
            // Must match the path the download step writes to, for example id "abc" with extension
            // "mp4" gives "<cacheDir>/abc.mp4".
            String filePath = RemoteApplication.Companion.getInstance().getCacheDir().toString()
                    + File.separator + item.getId() + "." + item.getFileExtension();
            if (p0$iv) {
                MediaType imageType = MediaType.IMAGE;
                // The MIME check is case-sensitive and looks for the substring anywhere, so
                // "video/mp4" gives VIDEO, "audio/mpeg" gives AUDIO, and every other type,
                // including non-media files, falls through to IMAGE.
                MediaType itemType;
                // The MIME type decides how the downloaded file is cast.
                if (StringsKt.contains(item.getMimeType(), "video/", false)) {
                    itemType = mediaType;
                } else if (StringsKt.contains(item.getMimeType(), "audio/", false)) {
                    itemType = MediaType.AUDIO;
                } else {
                    itemType = imageType;
                }
                // The item's name, the local cached path, the Drive thumbnail link and the chosen
                // type are all the cast needs.
                MediaItem mediaItem = new MediaItem(item.getName(), filePath, item.getThumbnailLink(), itemType);
                String eventName;
                Bundle bundle;
                FirebaseAnalytics firebaseAnalytics;
                // Images bypass the controller entirely, so a null controller still lets photos be
                // cast.
                if (itemType == imageType) {
                    CastManager.castMedia(mediaItem);
                    // The name is 22 characters, so min(40, 22) keeps it whole, and any name
                    // longer than 40 would be cut to Firebase's event-name limit.
                    eventName = "zz_cast_photo_gg_drive".substring(0, Math.min(40, 22));
                    Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    bundle = new Bundle();
                    firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    // If analytics was never initialised this throws after the cast has started,
                    // and isRefreshing then stays true.
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                } else {
                    // With no controller, video and audio are not cast, but the event is still
                    // logged and the flag is still cleared.
                    if (castController != null) {
                        castController.castItems(CollectionsKt.listOf(new MediaItem[]{mediaItem}), 0);
                    }
                    // Anything that reached this branch is either VIDEO or AUDIO, so the else
                    // branch below is audio.
                    if (itemType == mediaType) {
                        eventName = "zz_cast_video_gg_drive".substring(0, Math.min(40, 22));
                        Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    } else {
                        eventName = "zz_cast_audio_gg_drive".substring(0, Math.min(40, 22));
                        Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    }
                }
                // Each branch sets eventName, bundle and firebaseAnalytics, so they are all
                // assigned here; the bundle carries no parameters.
                firebaseAnalytics.logEvent(eventName, bundle);
                // Clearing the flag is what stops a second run from casting the same item again.
                this$02.isRefreshing.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

    // Passes arity 2 to the base class because invoke takes a scope and a continuation.
    public CastFileDownloadedLambda(GoogleDriveViewModel $receiver, GoogleDriveItem $item2, RemoteController $castController2, Continuation<? super CastFileDownloadedLambda> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = $receiver;
        this.$item = $item2;
        this.$castController = $castController2;
    }

    // The first argument is ignored, and only the captured fields and the new completion are
    // carried into the fresh instance.
    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new CastFileDownloadedLambda(this.this$0, this.$item, this.$castController, (Continuation) $completion);
    }

    // Every invocation builds a new instance through create and runs it with Unit, so one instance
    // is never reused across calls.
    @Override
    public final Object invoke(Object f0, Object d8) {
        return ((CastFileDownloadedLambda) (Object) create((CoroutineScope) f0, (Continuation) d8)).invokeSuspend(Unit.INSTANCE);
    }
}
