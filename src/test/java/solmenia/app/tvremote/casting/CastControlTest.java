/*
 * Plays one video from the videos screen on the TV of WithConnectedTv and drives the cast-control
 * screen that opens. The test adds a video row to the MediaStore backed by a small file, opens the
 * grid through the casts tab and taps it, then waits until the TV has the media. It advances the
 * main looper a second at a time so the screen's position polls read the TV's state, then checks
 * that pause, seek and volume reach the TV. setUp gives the TV a 60-second duration, which the
 * screen must report.
 */
package solmenia.app.tvremote.casting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cast.CastManager;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.castcontrol.CastControlFragment;
import solmenia.app.tvremote.ui.fragments.gallery.AllMediaFragment;

/** A video tapped in the videos screen plays on the TV, and the cast-control screen drives it. */
@RunWith(RobolectricTestRunner.class)
public class CastControlTest extends WithConnectedTv {

    @Before
    public void setUp() {
        // 60000 ms is the value the view model's duration must show.
        tv.mediaDuration = 60000;
    }

    @Test
    public void videoPlaysAndPauseSeekAndVolumeReachTheTv() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // The TV must receive this file's bytes; _size 8 below matches its length.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ContentValues values = new ContentValues();
        // The bucket columns place the video in a folder named Movies.
        values.put("bucket_id", "9");
        values.put("bucket_display_name", "Movies");
        values.put("_data", clip.getPath());
        values.put("_display_name", "clip.mp4");
        values.put("date_added", 1);
        values.put("duration", 60000);
        values.put("_size", 8);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_casts);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = grid(main);
        // The grid holds only the one inserted video, at position 0.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> tv.mediaBytes != null);
        assertEquals("video/mp4", tv.mediaMime);
        assertEquals("Playing", tv.mediaState);
        // the screen opened at the tap, before the TV answered; its next position poll takes up the TV's media control
        Fragment shown = host(main).getChildFragmentManager().getPrimaryNavigationFragment();
        CastControlFragment controls = (CastControlFragment) shown;
        await(() -> CastManager.mediaControl != null);
        // Just after the tap the view model still reports Buffering.
        assertEquals(com.connectsdk.service.capability.MediaControl.PlayStateStatus.Buffering, controls.getViewModel().playState.getValue());
        // Advancing one second runs the screen's next delayed position poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        await(() -> controls.getViewModel().playState.getValue() == com.connectsdk.service.capability.MediaControl.PlayStateStatus.Playing);
        assertEquals(Long.valueOf(60000), controls.getViewModel().duration.getValue());
        // The TV now reports 15 s, and the poll a second later must show it.
        tv.mediaPosition = 15000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        await(() -> Long.valueOf(15000).equals(controls.getViewModel().position.getValue()));
        // With the video playing, button2 must pause it on the TV.
        controls.binding.button2.performClick();
        await(() -> "Paused".equals(tv.mediaState));

        // The playback bar works in milliseconds: 12000 is 12 s.
        seekTo(controls.binding.playbackSeekBar, 12000);
        await(() -> tv.mediaPosition == 12000);

        // The volume bar runs 0 to 100 while the TV takes 0 to 1, so 30 must become 0.3.
        seekTo(controls.binding.volumeSeekBar, 30);
        await(() -> Math.abs(tv.volume - 0.3) < 0.001);

    }

    /**
     * Sets the value, then calls start and stop tracking on the registered listener as a user's
     * drag would.
     */
    private static void seekTo(android.widget.SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static Fragment host(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Looks for the AllMediaFragment page among the videos screen's child fragments and throws
     * AssertionError if there is none.
     */
    private static RecyclerView grid(MainActivity main) {
        Fragment videos = host(main).getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment page : videos.getChildFragmentManager().getFragments()) {
            if (page instanceof AllMediaFragment) return ((AllMediaFragment) page).binding.recyclerView;
        }
        throw new AssertionError("no video grid");
    }

    /**
     * Polls for up to 5 seconds, sleeping 20 ms before each idle so that the TV's replies can
     * post.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
