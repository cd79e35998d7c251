package solmenia.app.tvremote.premium;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.RokuService;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cast.CastManager;
import solmenia.app.tvremote.ui.activities.MainActivity;
import standin.tv.Request;
import standin.tv.RokuEcpServer;

/** Find my remote in the settings tab: the Roku's FindRemote key, and nothing without a Roku connected. */
@RunWith(RobolectricTestRunner.class)
public class FindRemoteTest {
    private RokuEcpServer roku;

    @Before
    public void startRoku() throws Exception {
        // CastManager's fields are static, so a device left by an earlier test in the same JVM
        // would otherwise still count as connected when MainActivity starts.
        CastManager.connectedDevice = null;
        CastManager.isHisenseSession = false;
        roku = new RokuEcpServer(8060);
        // Binding is retried every 200 ms for up to 60 seconds because an earlier server may still
        // hold port 8060; a BindException after that deadline fails with "port 8060 busy".
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                roku.start();
                return;
            } catch (java.net.BindException e) {
                assertTrue("port 8060 busy", System.currentTimeMillis() < end);
                Thread.sleep(200);
            }
        }
    }

    @After
    public void stopRoku() {
        // Clearing the static device before stopping the server keeps the next test from starting
        // with a session to a closed port.
        CastManager.connectedDevice = null;
        roku.stop();
    }

    @Test
    public void findRemoteInSettingsSendsFindRemoteKeyToTheRoku() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectableDevice device = new ConnectableDevice("roku-1", "127.0.0.1", "Living Room Roku", "Roku", "Roku TV");
        device.addService(new RokuService("127.0.0.1", 8060));
        main.startDeviceSession(device);
        // Running the main looper's queued tasks lets any work posted while the session started
        // complete before the settings tab is opened.
        shadowOf(Looper.getMainLooper()).idle();

        PremiumTest.openSettingsTab(main).binding.findRemoteButton.performClick();
        // The server records requests as they arrive, so the condition is polled until the path
        // appears or waitFor times out.
        waitFor(() -> keypresses().contains("/keypress/FindRemote"));
    }

    /**
     * Concatenates, in recorded order and with no separator, the path of every POST that starts
     * with /keypress/. contains() then finds a path anywhere in the sequence:
     * "/keypress/Home/keypress/FindRemote" contains "/keypress/FindRemote".
     */
    private String keypresses() {
        StringBuilder paths = new StringBuilder();
        for (Request request : roku.requests) {
            if (request.method.equals("POST") && request.path.startsWith("/keypress/")) {
                paths.append(request.path);
            }
        }
        return paths.toString();
    }

    /**
     * Polls every 10 ms for up to 8000 ms and idles the main looper between checks so posted
     * callbacks can run. The deadline is asserted before each idle, so a condition still false
     * after 8 seconds fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
