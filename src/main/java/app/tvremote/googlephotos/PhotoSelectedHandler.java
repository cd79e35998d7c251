/*
 * Turns a tap on a grid position into a list of media items for the remote controller and logs an
 * analytics event for the cast. An image tap builds a slideshow of every image in the view model's
 * photo list, starting at the tapped one. Any other mime type sends just that one item as a video.
 * Nothing happens while the photo list has no value. When host is null the event is still logged
 * but nothing is shown.
 */
package app.tvremote.googlephotos;

import android.os.Bundle;

import app.controllers.RemoteController;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.GGPhotoItem;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.fragments.googlephotos.GooglePhotosFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.media.MediaType;
import kotlin.text.StringsKt;


public final class PhotoSelectedHandler extends Lambda implements Function1 {
    public final GooglePhotosFragment fragment;
    public PhotoSelectedHandler(GooglePhotosFragment googlePhotosFragment) {
        super(1);
        this.fragment = googlePhotosFragment;
    }
    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        GooglePhotosFragment fragment = this.fragment;
        List<GGPhotoItem> photos = fragment.getViewModel().photos.getValue();
        if (photos != null) {
            // The position must index the view model's current list; get throws if it is out of
            // range.
            GGPhotoItem clickedItem = photos.get(intValue);
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            int i = 0;
            // The match is case-sensitive, since ignoreCase is false.
            if (StringsKt.contains(clickedItem.getMimeType(), "image/", false)) {
                int size = photos.size();
                int startIndex = 0;
                while (i < size) {
                    GGPhotoItem item = photos.get(i);
                    if (StringsKt.contains(item.getMimeType(), "image/", false)) {
                        String url = String.format(Locale.US, "%s=w2048-h1024", Arrays.copyOf(new Object[]{item.getBaseUrl()}, 1));
                        String format = String.format(Locale.US, "%s=w256-h256-c", Arrays.copyOf(new Object[]{item.getBaseUrl()}, 1));
                        mediaItems.add(new MediaItem(item.getFilename(), url, format, MediaType.IMAGE));
                        // startIndex counts only images: for [image A, video B, image C], a tap on
                        // C gives items [A, C] and startIndex 1. If ids repeat, the last match
                        // wins.
                        if (Objects.equals(item.getId(), clickedItem.getId())) {
                            startIndex = mediaItems.size() - 1;
                        }
                    }
                    i++;
                }
                i = startIndex;
                // event name cut to at most 40 characters
                String substring = "zz_cast_photo_gg_photos".substring(0, Math.min(40, 23));
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics.logEvent(substring, bundle);
            } else {
                // A video starts at index 0, since i is still 0 on this branch.
                String url2 = String.format(Locale.US, "%s=dv", Arrays.copyOf(new Object[]{clickedItem.getBaseUrl()}, 1));
                String format2 = String.format(Locale.US, "%s=w256-h256-c", Arrays.copyOf(new Object[]{clickedItem.getBaseUrl()}, 1));
                mediaItems.add(new MediaItem(clickedItem.getFilename(), url2, format2, MediaType.VIDEO));
                String substring2 = "zz_cast_video_gg_photos".substring(0, Math.min(40, 23));
                Bundle bundle2 = new Bundle();
                RemoteApplication remoteApplication2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics2.logEvent(substring2, bundle2);
            }
            RemoteController remoteController = fragment.host;
            if (remoteController != null) {
                // showMedia receives the filtered list and the start index into it, not the grid
                // position.
                remoteController.showMedia(mediaItems, i);
            }
        }
        return Unit.INSTANCE;
    }
}
