/*
 * Handles a tap on an image search result: from the tapped index it turns each current result into
 * an image MediaItem, logs an analytics event, and asks the fragment's controller to play the
 * whole list from the tapped item. Nothing happens while the results are not loaded yet.
 */
package remote.images;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.GGImageItem;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.fragments.imageonline.ImageOnlineFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.media.MediaType;

import app.controllers.RemoteController;
import text.StringSlicer;

public final class ImageClickHandler extends Lambda implements Function1 {

    public ImageClickHandler(ImageOnlineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final ImageOnlineFragment fragment;

    @Override
    public final Object invoke(Object i) {
        // The argument has to be a Number, and the index is used unchecked, so it must lie inside
        // the results list or get throws.
        int index = ((Number) i).intValue();
        List<GGImageItem> images = this.fragment.getViewModel().searchResults.getValue();

        if (images != null) {
            GGImageItem clickedImage = images.get(index);
            ArrayList<MediaItem> mediaList = new ArrayList<>();
            int clickedIndex = 0;

            for (int position = 0, size = images.size(); position < size; ++position) {
                GGImageItem item = images.get(position);
                // Each item's link is passed as both the second and third MediaItem arguments.
                mediaList.add(new MediaItem(item.getTitle(), item.getLink(), item.getLink(), MediaType.IMAGE));
                // Playback starts at the clicked position, even when other items share its link.
                if (position == index) {
                    // One item is added per result, so clickedIndex ends equal to index; for
                    // example, tapping position 3 of 10 results gives clickedIndex 3.
                    clickedIndex = mediaList.size() - 1;
                }
            }

            String eventName = StringSlicer.slice(40, 26, "zz_cast_photo_image_online", 0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            RemoteApplication instance = RemoteApplication.instance;
            FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;

            if (analytics == null) {
                // Throws when the application's analytics instance was never set, so playback is
                // not started in that case.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            }

            analytics.logEvent(eventName, bundle);
            RemoteController controller = this.fragment.listener;

            // With no listener attached, the event is still logged but nothing plays.
            if (controller != null) {
                controller.playMedia(mediaList, clickedIndex);
            }

        }

        return Unit.INSTANCE;
    }
}
