/*
 * Walks the photo flow through the UI. photo() registers two PNGs in TestMediaStore, the casts
 * tab's photo button opens PhotosFragment, and its AllMediaFragment grid fills asynchronously.
 * Tapping the first cell starts SlidePhotoActivity. assertShown checks each shown photo on the TV
 * side from the bytes the TV fetched. The test then advances the main looper's clock to show that
 * the next photo is cast only after the slideshow interval.
 */
package solmenia.app.tvremote.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.activities.SlidePhotoActivity;
import solmenia.app.tvremote.ui.fragments.gallery.AllMediaFragment;
import solmenia.app.tvremote.ui.fragments.gallery.PhotosFragment;

/** The photos screen lists the phone's photos newest first; a tap casts one and the slideshow moves on by itself. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoGalleryTest extends WithConnectedTv {

    @Test
    public void tappedPhotoIsCastAndTheSlideshowCastsTheNextAfterItsInterval() throws Exception {
        // The newer photo (date 200, 8×4) must be first in the grid and the older one (100, 6×2)
        // second; their different sizes let assertShown tell which one the TV got.
        photo("older.png", 6, 2, 100);
        photo("newest.png", 8, 4, 200);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_casts);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The grid fills outside the test thread, so the loop sleeps and idles the looper until
        // both items are in, for at most 5 s.
        RecyclerView grid = allMedia(main).binding.recyclerView;
        long end = System.currentTimeMillis() + 5000;
        while ((grid.getAdapter() == null || grid.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, grid.getAdapter().getItemCount());
        // Measuring and laying out gives the RecyclerView view holders; without them
        // findViewHolderForAdapterPosition returns null.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric records the started intent instead of launching the activity, so the test
        // builds SlidePhotoActivity from that intent.
        Intent slideshow = shadowOf(main).getNextStartedActivity();
        assertEquals(SlidePhotoActivity.class.getName(), slideshow.getComponent().getClassName());
        SlidePhotoActivity slides = Robolectric.buildActivity(SlidePhotoActivity.class, slideshow).setup().get();
        // The first slide cast is the tapped photo, which is the newest one.
        assertShown(8, 4);

        // Cleared so that only a fetch made by the slideshow can fill it.
        tv.mediaBytes = null;
        slides.binding.playButton.performClick();
        // After 7.4 s of looper time nothing new has been fetched; 0.2 s more (7.6 s in all)
        // brings the older photo, so the interval ends between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7400));
        assertEquals(null, tv.mediaBytes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertShown(6, 2);
    }

    private static AllMediaFragment allMedia(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        PhotosFragment photos = (PhotosFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment page : photos.getChildFragmentManager().getFragments()) {
            if (page instanceof AllMediaFragment) return (AllMediaFragment) page;
        }
        throw new AssertionError("no photo grid");
    }

    /**
     * Does not clear mediaBytes itself: callers clear it before the cast they want to see. It
     * waits up to 5 s of real time, idles so posted work runs, and then uses the JPEG's dimensions
     * to identify which photo was sent.
     */
    private void assertShown(int width, int height) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (tv.mediaBytes == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the TV got no photo: " + tv.received, tv.mediaBytes);
        assertEquals("image/jpeg", tv.mediaMime);
        assertTrue(tv.received.stream().anyMatch(r -> r.startsWith("POST /media/display")));
        Bitmap shown = BitmapFactory.decodeByteArray(tv.mediaBytes, 0, tv.mediaBytes.length);
        assertEquals(width, shown.getWidth());
        assertEquals(height, shown.getHeight());
    }

    /** A photo in the device's media store: a blue PNG of that size in the app's files. */
    public static void photo(String name, int width, int height, long dateAdded) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only image columns are filled, all in bucket "1" named "Camera"; date_added decides the
        // grid order.
        ContentValues values = new ContentValues();
        values.put("bucket_id", "1");
        values.put("bucket_display_name", "Camera");
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("date_added", dateAdded);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
