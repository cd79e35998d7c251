/*
 * Static binders that push values into views: images loaded through Glide, a millisecond duration
 * shown as clock text, visibility, and colors looked up by resource id. Color ids are resolved
 * through the application context taken from the application singleton, not through the view's own
 * context. Every image load asks Glide to cache on disk.
 */
package app.util;

import android.view.View;

import com.bumptech.glide.Glide;

import solmenia.app.tvremote.application.RemoteApplication;

import java.util.Locale;
import com.bumptech.glide.load.engine.DiskCacheStrategy;


public final class ViewBindings {
    
    public ViewBindings() {
        super();
    }
    
    public static final void loadImageUrl(@org.jetbrains.annotations.NotNull()
    android.widget.ImageView view, @org.jetbrains.annotations.Nullable()
    java.lang.String imageUrl) {
        // A null or empty URL clears the view, so a reused row does not keep the previous image.
        if (imageUrl != null && imageUrl.length() != 0) {
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk for
            // later loads.
            Glide.with(view.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
        } else {
            Glide.with(view.getContext()).clear(view);
            view.setImageDrawable(null);
        }
    }
    
    public static final void loadImage(@org.jetbrains.annotations.NotNull()
    android.widget.ImageView view, @org.jetbrains.annotations.NotNull()
    android.net.Uri imageUri) {
        // Unlike loadImageUrl, this method has no empty-input branch, so it never clears the view.
        Glide.with(view.getContext()).load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }
    
    public static final void setDurationText(@org.jetbrains.annotations.NotNull()
    android.widget.TextView view, long durationMillis) {
        // Integer division drops the milliseconds: 3,725,000 ms gives 3725 s, which is 1 h, 2 min
        // and 5 s, shown as 1:02:05; 65,000 ms gives 1:05.
        int totalSeconds = (int) (durationMillis / 1000);
        int hours = totalSeconds / 3600;
        int remainder = totalSeconds % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;
        String text;
        // h:mm:ss when at least an hour, else m:ss
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            text = String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else {
            text = String.format(Locale.US, "%d:%02d", minutes, seconds);
        }
        view.setText(text);
    }
    
    public static final void setHidden(@org.jetbrains.annotations.NotNull()
    android.view.View view, boolean hidden) {
        // GONE, unlike INVISIBLE, also takes the view out of layout, so it occupies no space.
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
    
    public static final void setBackgroundColorRes(@org.jetbrains.annotations.NotNull()
    android.widget.ImageView view, int colorId) {
        // The id must name a color resource; ContextCompat resolves it to an ARGB int.
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(RemoteApplication.Companion.getInstance().getApplicationContext(), colorId));
    }
    
    public static final void setImageResourceId(@org.jetbrains.annotations.NotNull()
    android.widget.ImageButton view, int resId) {
        view.setImageResource(resId);
    }
    
    public static final void setTabBackgroundColor(@org.jetbrains.annotations.NotNull()
    com.google.android.material.tabs.TabLayout view, int colorId) {
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(RemoteApplication.Companion.getInstance().getApplicationContext(), colorId));
    }
    
    public static final void setTextColorRes(@org.jetbrains.annotations.NotNull()
    android.widget.TextView view, int colorId) {
        view.setTextColor(androidx.core.content.ContextCompat.getColor(RemoteApplication.Companion.getInstance().getApplicationContext(), colorId));
    }
    
    public static final void setColorFilterRes(@org.jetbrains.annotations.NotNull()
    android.widget.ImageView view, int colorId) {
        view.setColorFilter(androidx.core.content.ContextCompat.getColor(RemoteApplication.Companion.getInstance().getApplicationContext(), colorId));
    }
    
    public static final void loadThumbnail(@org.jetbrains.annotations.NotNull()
    android.widget.ImageView view, @org.jetbrains.annotations.Nullable()
    java.lang.String imageUrl) {
        if (imageUrl != null && imageUrl.length() != 0) {
            // override(300, 300) makes Glide decode the image at 300 by 300 pixels rather than at
            // the view's measured size, which keeps thumbnails small in memory.
            Glide.with(view.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).override(300, 300).into(view);
        } else {
            Glide.with(view.getContext()).clear(view);
            view.setImageDrawable(null);
        }
    }
}
