package app.tvremote.viewmodels;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.GoogleDriveItem;
import solmenia.app.tvremote.models.MediaItem;

import media.MediaType;
import remote.RemoteController;

import java.io.File;

/**
 * Casts a Drive file that sits in the cache directory and logs one analytics event per cast,
 * picked by media type.
 */
@za.e(c = "solmenia.app.tvremote.viewmodels.GoogleDriveViewModel$castFileDownloaded$1", f = "GoogleDriveViewModel.kt", l = {}, m = "invokeSuspend")
public final class CastFileDownloadedLambda extends za.g_2 implements eb.p_2 {
    public final GoogleDriveViewModel this$0;
    public final GoogleDriveItem $item;
    public final RemoteController $castController;

    @Override
    public final Object invokeSuspend(Object $result) {
        MediaType mediaType = MediaType.VIDEO;
        ae.a_2.I($result);
        Boolean p0$iv = this.this$0.isRefreshing.d();
        // Nothing is cast or logged unless p0$iv is non-null and true.
        if (p0$iv != null) {
            GoogleDriveItem item = this.$item;
            RemoteController castController = this.$castController;
            GoogleDriveViewModel this$02 = this.this$0;
            // Must match the save path built in DownloadFileLambda, e.g. id "abc" with extension
            // "mp4" gives "<cacheDir>/abc.mp4".
            String filePath = RemoteApplication.Companion.getInstance().getCacheDir().toString()
                    + File.separator + item.getId() + "." + item.getFileExtension();
            if (p0$iv) {
                MediaType imageType = MediaType.IMAGE;
                MediaType itemType;
                // The MIME type decides how the downloaded file is cast.
                if (ud.s_2.L0(item.getMimeType(), "video/")) {
                    itemType = mediaType;
                } else if (ud.s_2.L0(item.getMimeType(), "audio/")) {
                    itemType = MediaType.AUDIO;
                } else {
                    // Any MIME type matching neither test, such as "application/pdf", is cast as
                    // an image.
                    itemType = imageType;
                }
                MediaItem mediaItem = new MediaItem(item.getName(), filePath, item.getThumbnailLink(), itemType);
                String eventName;
                Bundle bundle;
                FirebaseAnalytics firebaseAnalytics;
                // Images go through CastManager; video and audio go to castController.
                if (itemType == imageType) {
                    CastManager.castMedia(mediaItem);
                    // Names are cut to at most 40 characters; this one is 22, so it passes whole.
                    eventName = "zz_cast_photo_gg_drive".substring(0, Math.min(40, 22));
                    fb.i_2.e(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    bundle = new Bundle();
                    firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        fb.i_2.m("firebaseAnalytics");
                        throw null;
                    }
                } else {
                    // With no controller the cast is skipped, yet the event is still logged and
                    // the flag still reset.
                    if (castController != null) {
                        // A one-element list, started at index 0.
                        castController.castItems(ge.m_2.a(new MediaItem[]{mediaItem}), 0);
                    }
                    if (itemType == mediaType) {
                        eventName = "zz_cast_video_gg_drive".substring(0, Math.min(40, 22));
                        fb.i_2.e(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            fb.i_2.m("firebaseAnalytics");
                            throw null;
                        }
                    } else {
                        eventName = "zz_cast_audio_gg_drive".substring(0, Math.min(40, 22));
                        fb.i_2.e(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            fb.i_2.m("firebaseAnalytics");
                            throw null;
                        }
                    }
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                // Runs only after the event is logged, so a null firebaseAnalytics leaves it
                // unreached.
                this$02.isRefreshing.k(Boolean.FALSE);
            }
        }
        return ta.n_2.a;
    }

    public CastFileDownloadedLambda(GoogleDriveViewModel $receiver, GoogleDriveItem $item2, RemoteController $castController2, xa.d_2<? super CastFileDownloadedLambda> $completion) {
        super(2, (xa.d_2) $completion);
        this.this$0 = $receiver;
        this.$item = $item2;
        this.$castController = $castController2;
    }

    @Override
    public final xa.d_2<ta.n_2> create(Object $result, xa.d_2<?> $completion) {
        // Builds a fresh instance with the same captured view model, item and controller.
        return (xa.d_2<ta.n_2>) (xa.d_2) new CastFileDownloadedLambda(this.this$0, this.$item, this.$castController, (xa.d_2) $completion);
    }

    @Override
    public final Object invoke(Object f0, Object d8) {
        return ((CastFileDownloadedLambda) (Object) create((vd.f0_2) f0, (xa.d_2) d8)).invokeSuspend(ta.n_2.a);
    }
}
