/*
 * Runs on completion of a YouTube stream lookup. It removes the progress HUD and clears focus from
 * the fragment's action view. It then checks the result: when a stream URL was found, it logs an
 * analytics event and casts a one-item video list through the fragment's remote controller. When
 * no URL was found, it logs a failure event. The URL arrives inside an ObjectRef, so the value
 * read is whatever the lookup stored there before this runs.
 */
package app.media2;

import text.StringSlicer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.models.YTVideoItem;
import solmenia.app.tvremote.ui.fragments.youtube.YouTubeFragment;


import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import app.media.MediaType;

import app.controllers.RemoteController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Handles a YouTube link lookup's result: scheduler is the progress indicator, fragment the
 * YouTubeFragment, urlString the looked-up stream URL (null on failure) and item the video.
 */
public final class YouTubeResultRunnable implements Runnable {
    public final int kind;
    public final Object scheduler;
    public final Object fragment;
    public final Object urlString;
    public final Object item;

    public YouTubeResultRunnable(Object scheduler, Object fragment, Object urlString, Object item, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.fragment = fragment;
        this.urlString = urlString;
        this.item = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                KProgressHUD scheduler = (KProgressHUD) this.scheduler;
                YouTubeFragment fragment = (YouTubeFragment) this.fragment;
                ObjectRef urlString = (ObjectRef) this.urlString;
                YTVideoItem item = (YTVideoItem) this.item;
                // The HUD is not null-checked here. A null one fails at dismiss after these checks
                // pass.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(urlString, "$urlString");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Dismissal comes before the branch, so the HUD is cleared on both the success and
                // the failure path.
                scheduler.dismiss();
                MenuItem menuItem = fragment.actionMenuItem;
                // The menu item and its action view may each be absent. Either missing simply
                // skips the focus clearing.
                if (menuItem != null) {
                    View actionView = menuItem.getActionView();
                    if (actionView != null) {
                        actionView.clearFocus();
                    }
                }
                // Reading element at run time rather than at construction means a URL written to
                // the ref after this runnable was built is still seen.
                if (((String) urlString.element) != null) {
                    ArrayList<MediaItem> list = new ArrayList<>();
                    // Title and thumbnail come from the video item. The stream URL replaces the
                    // item's own link, and the media type is fixed as video.
                    list.add(new MediaItem(item.getTitle(), (String) urlString.element, item.getThumbnailURL(), MediaType.VIDEO));
                    // The 21-character name is under Firebase's 40-character limit, so nothing is
                    // cut.
                    String substring = "zz_cast_video_youtube".substring(0, Math.min(40, 21));
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication remoteApplication = RemoteApplication.instance;
                    RemoteApplication remoteApplication2 = RemoteApplication.Companion.getInstance();
                    FirebaseAnalytics firebaseAnalytics = remoteApplication2.firebaseAnalytics;
                    // The event is logged before casting. If analytics is uninitialised, the throw
                    // below prevents the cast entirely.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent(substring, bundle);
                        RemoteController remoteController = fragment.remoteController;
                        // With no remote controller, the method returns after logging and nothing
                        // is cast.
                        if (remoteController != null) {
                            // Index 0 starts playback at the only item in the list.
                            remoteController.castMediaItems(list, 0);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // Reached only when the lookup stored no URL. The failure event is logged with an
                // empty parameter bundle.
                String eventName = StringSlicer.slice(40, 27, "zz_youtube_extractor_failed", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication remoteApplication3 = RemoteApplication.instance;
                RemoteApplication remoteApplication4 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics2 = remoteApplication4.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(eventName, bundle2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
        }
    }
}
