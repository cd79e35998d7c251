/*
 * Drives the app end to end against a local ConnectSdkTv, whose received list the test reads as
 * request lines. It launches the main activity, selects an LG webOS device pointing at that server
 * and waits for the LG remote layout. Touches on its mouse pad must then yield POST /mouse
 * requests naming move, click and scroll, and a held two-finger drag must stop repeating once
 * cancelled. Typing into and deleting from the keyboard dialog must reach the TV as POST /text
 * requests.
 */
package solmenia.app.tvremote.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static solmenia.app.tvremote.remote.BrandRemoteTest.remote;
import static solmenia.app.tvremote.remote.BrandRemoteTest.waitFor;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.cast.CastManager;
import app.tvremote.input.TextInputDialog;
import solmenia.app.tvremote.apps.TextInputTest;
import solmenia.app.tvremote.ui.activities.MainActivity;
import standin.ConnectSdkTv;

/** The LG touchpad moves, clicks and scrolls the webOS pointer, and the text dialog types into the TV. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LgTouchpadTextTest {

    @After
    public void dropDevice() {
        // connectedDevice is static, so without this the device selected here would stay connected
        // for later test classes.
        CastManager.connectedDevice = null;
    }

    @Test
    public void lgTouchpadAndTextDialogReachTheWebOsTv() throws Exception {
        ConnectSdkTv tv = new ConnectSdkTv("webOS TV", "LG TV", 0, 0).start();
        CastManager.isLgSession = false; // a Sony session of an earlier test class
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            // Runs the main-looper tasks queued by activity setup before any device is selected.
            shadowOf(Looper.getMainLooper()).idle();
            ConnectableDevice device = new ConnectableDevice("lg", "127.0.0.1", "LG TV", "LG", "webOS TV");
            // Points the webOS service at the local server's HTTP port, so the remote's commands
            // are recorded in tv.received.
            device.addService(new WebOSTVService("127.0.0.1", tv.getHttpPort()));
            main.onDeviceSelected(device);
            // Connecting completes asynchronously, so waitFor polls until the LG layout is on
            // screen.
            waitFor(() -> remote(main).binding.layoutLg.getRoot().isShown());

            View pad = remote(main).binding.layoutLg.viewMouseBrowser;
            long t = SystemClock.uptimeMillis();
            // a straight drag on the pad, as a finger gives it to the window (the remote scrolls)
            pad.requestRectangleOnScreen(new android.graphics.Rect(0, 0, pad.getWidth(), pad.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            int[] at = new int[2];
            // Window coordinates of the pad after scrolling it into view; the drag starts 20 px
            // right of and 100 px below its corner and moves 80 px straight down in two 40 px
            // steps.
            pad.getLocationInWindow(at);
            View window = main.getWindow().getDecorView();
            float x = at[0] + 20, y = at[1] + 100;
            // Dispatched through the decor view rather than the pad, so parent views get their
            // chance to intercept, as with a real finger.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 40, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + 80, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + 80, 0));
            waitFor(() -> tv.received.stream().anyMatch(r -> r.startsWith("POST /mouse") && r.contains("move")));

            // Down and up at one point with no move between them is a tap and must give a click;
            // these coordinates are local to the pad, which now receives the events directly.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_DOWN, 50, 50, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
            waitFor(() -> tv.received.stream().anyMatch(r -> r.startsWith("POST /mouse") && r.contains("click")));

            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_DOWN, 100, 200, 0));
            // The second finger sits 50 px right on the same row and both move 20 px down, from y
            // 240 to 260, which must go out as a scroll, not a pointer move.
            pad.dispatchTouchEvent(twoFingers(t + 70, 100, 240));
            pad.dispatchTouchEvent(twoFingers(t + 80, 100, 260));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 100, 350, 0));
            waitFor(() -> tv.received.stream().anyMatch(r -> r.startsWith("POST /mouse") && r.contains("scroll")));

            // a two-finger drag held past a second repeats its scroll until the gesture ends, also
            // when the window cancels it
            long held = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(held, held, MotionEvent.ACTION_DOWN, 100, 200, 0));
            // Advances the looper clock past one second with the finger still down, so the
            // following two-finger move counts as held.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            pad.dispatchTouchEvent(twoFingers(SystemClock.uptimeMillis(), 100, 260));
            long before = scrolls(tv);
            waitFor(() -> scrolls(tv) > before);
            pad.dispatchTouchEvent(MotionEvent.obtain(held, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 100, 260, 0));
            // The half second lets a request already in flight arrive before counting; the count
            // must then stay unchanged through 1.6 s more of real time.
            Thread.sleep(500);
            long cancelled = scrolls(tv);
            Thread.sleep(1600);
            assertEquals(cancelled, scrolls(tv));

            TextInputDialog dialog = TextInputTest.openByKeyboardKey(main);
            dialog.editText.append("h");
            waitFor(() -> tv.received.stream().anyMatch(r -> r.startsWith("POST /text") && r.contains("\"h\"")));
            // Removing the only character must go out as a delete request rather than as new text.
            dialog.editText.getText().delete(0, 1);
            waitFor(() -> tv.received.stream().anyMatch(r -> r.startsWith("POST /text/delete")));
        } finally {
            // Stops the local server even when an assertion fails.
            tv.stop();
        }
    }

    /**
     * Counts recorded scroll requests, so the test can tell whether repeats are still being sent.
     */
    private static long scrolls(ConnectSdkTv tv) {
        return tv.received.stream().filter(r -> r.startsWith("POST /mouse") && r.contains("scroll")).count();
    }

    /**
     * Builds a two-pointer move with pointer ids 0 and 1, the second 50 px right of the first;
     * down time equals event time, and the remaining arguments give meta and button state 0,
     * precision 1, and zero device, edge flags, source and flags.
     */
    private static MotionEvent twoFingers(long time, float x, float y) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x;
        coords[0].y = y;
        coords[1].x = x + 50;
        coords[1].y = y;
        return MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
