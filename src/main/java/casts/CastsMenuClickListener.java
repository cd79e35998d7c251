/*
 * Routes a tap on one entry of the casts menu to its feature, chosen by the position fixed at
 * construction. Positions 1 to 5 navigate from the tapped view to a media or cloud screen and then
 * ask the shared AdManager, when there is one, to consider showing an ad. Positions 0, 6 and every
 * other value call the fragment's RemoteController instead. Each branch ends by logging one
 * analytics event through the FirebaseAnalytics held by the RemoteApplication singleton, so that
 * field must be set before any tap or the click throws.
 */
package casts;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;



import app.controllers.RemoteController;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

/**
 * One instance serves one menu entry; both fields are final, so the same listener can handle
 * repeated taps with no state carried between them.
 */
public final class CastsMenuClickListener implements View.OnClickListener {
    /**
     * Fragment whose remote controller and host activity the actions use; it must be non-null when
     * a tap arrives, as each branch checks it first.
     */
    public final CastsFragment fragment;
    /**
     * Menu slot selecting the action: 0 mirror, 1 photos, 2 videos, 3 audios, 4 Google Drive, 5
     * Google Photos, 6 online image, anything else YouTube.
     */
    public final int position;

    /**
     * Each case returns right after logging its event, so no case falls through into the next; the
     * view is only used by the navigating cases 1 to 5.
     */
    @Override
    public final void onClick(View view) {
        int i = position;
        final CastsFragment fragment;
        switch (i) {
            case 0:
                fragment = this.fragment;
                // Fails fast with an exception if the listener was built with a null fragment,
                // before any side effect happens.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController = fragment.remoteController;
                // A missing remote controller skips the mirror action silently, but the tap is
                // still logged below.
                if (remoteController != null) {
                    remoteController.openMirror();
                }
                // The event name is capped at 40 characters; this literal is 21 long, so min(40,
                // 21) = 21 and the full name is kept. The same cap is applied to every event
                // below.
                String substring2 = "zz_tap_mirror_feature".substring(0, Math.min(40, 21));
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication instance = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics = instance.firebaseAnalytics;
                // Without analytics on the application, the tap ends in an
                // UninitializedPropertyAccessException after the action has already run; the throw
                // null after it is never reached.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(substring2, bundle2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 1:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The tapped view must be non-null because the navigation controller is looked up
                // from it.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // findNavController throws if the view has no NavController above it, which would
                // stop the click before the ad request and the event.
                Navigation.findNavController(view).navigate(R.id.photos_fragment, null, null);
                // AdManager is a static singleton that may be absent; when it is null, no ad is
                // requested but navigation and logging still happen.
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    // requireActivity throws if the fragment is no longer attached, which would
                    // stop the click before the event is logged.
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    adManager.showEveryNth(requireActivity, null);
                }
                // Same 40-character cap: this literal has 20 characters, so it passes unchanged.
                String substring3 = "zz_tap_photo_feature".substring(0, Math.min(40, 20));
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication instance2 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics2 = instance2.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(substring3, bundle3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 2:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same navigate, ad, log sequence as case 1, aimed at the videos screen.
                Navigation.findNavController(view).navigate(R.id.videos_fragment, null, null);
                AdManager adManager3 = AdManager.instance;
                if (adManager3 != null) {
                    FragmentActivity requireActivity2 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    adManager3.showEveryNth(requireActivity2, null);
                }
                String substring4 = "zz_tap_video_feature".substring(0, Math.min(40, 20));
                Intrinsics.checkNotNullExpressionValue(substring4, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication instance3 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics3 = instance3.firebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(substring4, bundle4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 3:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same sequence again, aimed at the audios screen.
                Navigation.findNavController(view).navigate(R.id.audios_fragment, null, null);
                AdManager adManager5 = AdManager.instance;
                if (adManager5 != null) {
                    FragmentActivity requireActivity3 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                    adManager5.showEveryNth(requireActivity3, null);
                }
                String substring5 = "zz_tap_audio_feature".substring(0, Math.min(40, 20));
                Intrinsics.checkNotNullExpressionValue(substring5, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication instance4 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics4 = instance4.firebaseAnalytics;
                if (firebaseAnalytics4 != null) {
                    firebaseAnalytics4.logEvent(substring5, bundle5);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 4:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same sequence, aimed at the Google Drive screen.
                Navigation.findNavController(view).navigate(R.id.google_drive_fragment, null, null);
                AdManager adManager7 = AdManager.instance;
                if (adManager7 != null) {
                    FragmentActivity requireActivity4 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                    adManager7.showEveryNth(requireActivity4, null);
                }
                // At 23 characters this name is again under the 40 limit and is kept whole.
                String substring6 = "zz_tap_gg_drive_feature".substring(0, Math.min(40, 23));
                Intrinsics.checkNotNullExpressionValue(substring6, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication instance5 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics5 = instance5.firebaseAnalytics;
                if (firebaseAnalytics5 != null) {
                    firebaseAnalytics5.logEvent(substring6, bundle6);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 5:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Same sequence, aimed at the Google Photos screen.
                Navigation.findNavController(view).navigate(R.id.google_photos_fragment, null, null);
                AdManager adManager9 = AdManager.instance;
                if (adManager9 != null) {
                    FragmentActivity requireActivity5 = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity()");
                    adManager9.showEveryNth(requireActivity5, null);
                }
                String substring7 = "zz_tap_gg_photos_feature".substring(0, Math.min(40, 24));
                Intrinsics.checkNotNullExpressionValue(substring7, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication instance6 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics6 = instance6.firebaseAnalytics;
                if (firebaseAnalytics6 != null) {
                    firebaseAnalytics6.logEvent(substring7, bundle7);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 6:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // As in case 0, a null remote controller skips the action but the tap is still
                // logged.
                RemoteController remoteController2 = fragment.remoteController;
                if (remoteController2 != null) {
                    remoteController2.openImageOnline();
                }
                String substring8 = "zz_tap_image_online_feature".substring(0, Math.min(40, 27));
                Intrinsics.checkNotNullExpressionValue(substring8, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle8 = new Bundle();
                RemoteApplication instance7 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics7 = instance7.firebaseAnalytics;
                if (firebaseAnalytics7 != null) {
                    firebaseAnalytics7.logEvent(substring8, bundle8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Any position other than 0 to 6, negative ones included, lands here and opens
            // YouTube.
            default:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController3 = fragment.remoteController;
                if (remoteController3 != null) {
                    remoteController3.openYoutube();
                }
                String substring9 = "zz_tap_youtube_feature".substring(0, Math.min(40, 22));
                Intrinsics.checkNotNullExpressionValue(substring9, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle9 = new Bundle();
                RemoteApplication instance8 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics8 = instance8.firebaseAnalytics;
                if (firebaseAnalytics8 != null) {
                    firebaseAnalytics8.logEvent(substring9, bundle9);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
        }
    }

    /**
     * Fields are stored without checks; a null fragment is only detected when a tap reaches
     * onClick.
     */
    public CastsMenuClickListener(CastsFragment castsFragment, int i) {
        this.position = i;
        this.fragment = castsFragment;
    }
}
