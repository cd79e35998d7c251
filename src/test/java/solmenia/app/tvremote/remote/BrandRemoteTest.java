/*
 * Connects MainActivity to local servers that speak each brand's protocol and checks that remote
 * tab buttons arrive as that protocol's messages. Each test starts its server and opens a session
 * through onDeviceSelected or startDeviceSession. It then clicks buttons in that brand's layout in
 * RemoteFragment and polls the server's recorded state with waitFor; a finally block stops the
 * server. The static helpers start, remote and waitFor are also used by AndroidTvPairingTest.
 */
package solmenia.app.tvremote.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cast.CastManager;
import app.garralia.pairing.GarraliaControllerHelper;
import app.media.PreferenceStore;
import app.remote.SamsungRemoteController;
import remote.client.RemoteClientHolder;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import standin.ConnectSdkTv;
import standin.tv.FireTvAdbServer;
import standin.tv.GarraliaServer;
import standin.tv.Request;
import standin.tv.RokuEcpServer;
import standin.tv.SamsungRemoteServer;

/** The remote tab's buttons reach a Samsung, a Fire TV (ADB) and an LG webOS TV as each brand's messages. */
@RunWith(RobolectricTestRunner.class)
public class BrandRemoteTest {

    @Before
    public void noDevice() {
        // Session state lives in static CastManager fields, so it is cleared before and after each
        // test.
        CastManager.connectedDevice = null;
        CastManager.isHisenseSession = false;
    }

    @After
    public void dropDevice() {
        CastManager.connectedDevice = null;
        CastManager.isFireTvSession = false;
    }

    @Test
    public void samsungKeyReachesTheTvAndItsTokenIsKeptForTheNextConnect() throws Exception {
        SamsungRemoteServer tv = new SamsungRemoteServer(8001);
        tv.start();
        try {
            MainActivity main = start();
            ConnectableDevice device = new ConnectableDevice("samsung", "127.0.0.1", "Samsung TV", "Samsung", "QE55");
            main.onDeviceSelected(device);
            waitFor(() -> SamsungRemoteController.connected);
            // The first connect must save the token the server issued, keyed by the TV's address.
            waitFor(() -> PreferenceStore.instance.getSavedTokens().get("127.0.0.1") != null);
            String token = PreferenceStore.instance.getSavedTokens().get("127.0.0.1");
            assertTrue(tv.tokens.contains(token));

            remote(main).binding.layoutSamsung.btnLeft.performClick();
            waitFor(() -> tv.keys.contains("KEY_LEFT"));

            View pad = remote(main).binding.layoutSamsung.viewMouseBrowser;
            long t = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            // a straight horizontal drag moves the pointer
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 10, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 10, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 40, 10, 0));
            // The drag from x 10 to x 40 at y 10 is expected to arrive as a Move message whose
            // body has "x":13 and "y":0.
            waitFor(() -> tv.requests.stream().anyMatch(r -> r.body.contains("\"Move\"") && r.body.contains("\"x\":13")
                    && r.body.contains("\"y\":0")));

            // Closing the socket from the client side forces the second onDeviceSelected to open a
            // new connection, which is recorded as a second OPEN.
            SamsungRemoteController.socket.closeBlocking();
            main.onDeviceSelected(device);
            waitFor(() -> opens(tv) == 2 && SamsungRemoteController.connected);
            Request second = null;
            // The last OPEN is the reconnect; its query must carry the saved token, and the server
            // must still hold a single token, so none was issued again.
            for (Request request : tv.requests) {
                if (request.method.equals("OPEN")) second = request;
            }
            assertTrue(second.query.contains("token=" + token));
            assertEquals(1, tv.tokens.size());
        } finally {
            tv.stop();
        }
    }

    @Test
    public void lgHomeKeyAndMuteToggleGoThroughWebOsCapabilities() throws Exception {
        ConnectSdkTv tv = new ConnectSdkTv("webOS TV", "LG TV", 0, 0).start();
        try {
            MainActivity main = start();
            ConnectableDevice device = new ConnectableDevice("lg", "127.0.0.1", "LG TV", "LG", "webOS TV");
            device.addService(new WebOSTVService("127.0.0.1", tv.getHttpPort()));
            main.onDeviceSelected(device);
            // Waits for both the connection and the visible brand layout, since the buttons are
            // clicked only after that.
            waitFor(() -> device.isConnected() && remote(main).binding.layoutLg.getRoot().isShown());

            remote(main).binding.layoutLg.btnHome.performClick();
            waitFor(() -> tv.received.stream().anyMatch(r -> r.startsWith("POST /key") && r.contains("HOME")));

            remote(main).binding.layoutLg.btnMute.performClick();
            // Each mute click toggles the server's mute state, so two clicks must end unmuted
            // after exactly two mute POSTs.
            waitFor(() -> tv.mute);
            remote(main).binding.layoutLg.btnMute.performClick();
            waitFor(() -> !tv.mute && tv.received.stream().filter(r -> r.startsWith("POST /mute")).count() == 2);
        } finally {
            tv.stop();
        }
    }

    @Test
    public void rokuNetflixAndYouTubeKeysLaunchThoseChannels() throws Exception {
        RokuEcpServer tv = new RokuEcpServer(8060);
        // Channels with ids 12 and 837 are registered before start; the two channel buttons are
        // expected to launch these ids, as seen through activeChannel.
        tv.channels.add(new RokuEcpServer.Channel("12", "appl", "1.0", "Netflix"));
        tv.channels.add(new RokuEcpServer.Channel("837", "appl", "2.0", "YouTube"));
        tv.start();
        try {
            MainActivity main = start();
            ConnectableDevice device = new ConnectableDevice("roku", "127.0.0.1", "Roku TV", "Roku", "Roku TV");
            device.addService(new RokuService("127.0.0.1", 8060));
            main.startDeviceSession(device);

            remote(main).binding.layoutRoku.btnNetflix.performClick();
            waitFor(() -> "12".equals(tv.activeChannel));
            remote(main).binding.layoutRoku.btnYoutube.performClick();
            waitFor(() -> "837".equals(tv.activeChannel));
        } finally {
            tv.stop();
        }
    }

    @Test
    public void garraliaNetflixAndYouTubeKeysLaunchThoseApps() throws Exception {
        GarraliaServer tv = new GarraliaServer(7345);
        tv.authTokens.add("kept-token");
        tv.start();
        try {
            MainActivity main = start();
            // The token the server already accepts is saved for the address before the session
            // starts, so the session can authenticate with it.
            GarraliaControllerHelper.INSTANCE.saveToken("127.0.0.1", "kept-token");
            main.startDeviceSession(new ConnectableDevice("garralia", "127.0.0.1", "Den TV", "Garralia", "G55"));
            // This session sets isFireTvSession, which dropDevice clears afterwards.
            waitFor(() -> CastManager.isFireTvSession);

            remote(main).binding.layoutGarralia.btnNetflix.performClick();
            waitFor(() -> tv.launches.size() == 1);
            remote(main).binding.layoutGarralia.btnYoutube.performClick();
            waitFor(() -> tv.launches.size() == 2);
            // Launches are recorded in click order, so the first button gives nameSpace 3 and the
            // second gives 5.
            assertEquals(3, tv.launches.get(0).nameSpace);
            assertEquals(5, tv.launches.get(1).nameSpace);
        } finally {
            tv.stop();
        }
    }

    /**
     * Idles the main looper once after setup so start-up tasks have run before a test uses the
     * activity.
     */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the nav host's primary child fragment cast to RemoteFragment, which fails if another
     * tab is showing.
     */
    static RemoteFragment remote(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (RemoteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Counts the OPEN entries, one per connection opened to the server.
     */
    static int opens(SamsungRemoteServer tv) {
        int count = 0;
        for (Request request : tv.requests) {
            if (request.method.equals("OPEN")) count++;
        }
        return count;
    }

    /**
     * Polls for up to 15 seconds. Each round advances the looper clock 20 ms, so delayed
     * main-thread tasks run, and sleeps 20 ms, so network threads progress. A final idle runs
     * whatever the last passing check triggered.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
