package solmenia.app.tvremote.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.text.Html;

import android.app.Notification;
import app.cast.CastManager;
import app.httpserver.HttpServer;
import app.screenstream.model.BandwidthSample;
import app.screenstream.model.ClientInfo;
import app.screenstream.model.StartError;
import app.screenstream.state.AppStateHolder;
import app.screenstream.state.AppStateMachineImpl;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.RokuService;
import java.util.Collections;
import media.SocketManager;
import notification.ServiceAction;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.services.AppService;
import solmenia.app.tvremote.services.ServiceState;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;
import standin.tv.RokuEcpServer;
import standin.web.RelayServer;

/** Screen mirroring from the casts tab: the web stream, the relay code, direct to a Roku and the Miracast guide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ScreenMirrorTest {
    /**
     * The MJPEG stream that web mode serves on the fixed port 8080; the port-taken test holds that
     * port itself to make the start fail.
     */
    private static final String STREAM = "http://127.0.0.1:8080/stream.mjpeg";

    /**
     * Set by openMirror; tearDown sends Shutdown only while it is non-null, which is why the
     * destroy test clears it after destroying the service.
     */
    private ServiceController<AppService> service;
    /**
     * Started only by the web-mode test, with port 0 so it binds any free port that is then read
     * back with getPort.
     */
    private RelayServer relay;
    /**
     * Started only by the Roku test, on the fixed port 8060 that its RokuService points to.
     */
    private RokuEcpServer roku;
    /**
     * Set by most tests for tearDown; the web-mode test keeps its activity in a local variable, so
     * for that test this field stays null.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        // Only when the activity holds an autoHideTimer does it cancel the timer and stop the
        // activity's rokuServer.
        if (main != null && main.autoHideTimer != null) {
            main.autoHideTimer.cancel();
            main.rokuServer.stop();
        }
        // connectedDevice is static and decides the mirror mode, so leaving it set would carry a
        // device into the next test.
        CastManager.connectedDevice = null;
        if (roku != null) {
            roku.stop();
        }
        if (service != null) {
            // Sends Shutdown through the same EXTRA_PARCELABLE extra that tapStartStop looks for,
            // using startId 9.
            service.withIntent(new Intent().putExtra("EXTRA_PARCELABLE", ServiceAction.Shutdown.INSTANCE)).startCommand(0, 9);
        }
        if (relay != null) {
            relay.stop();
        }
        // The static socket instance is disconnected and cleared so that the next test starts
        // without one.
        if (SocketManager.instance != null) {
            SocketManager.instance.socket.disconnect();
            SocketManager.instance = null;
        }
    }

    /**
     * Polls condition until it holds and fails the test after millis. Each round idles the main
     * looper first, so callbacks posted from background threads (service messages, UI updates)
     * have run before the check. Because the deadline is tested after the check, one last check
     * happens once time is up.
     */
    private static void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in " + millis + " ms");
            }
            Thread.sleep(20);
        }
    }

    /**
     * True only for an HTTP 200 answer. A refused connection or a timeout gives false, and the 300
     * ms connect timeout keeps each poll short when nothing is listening.
     */
    private static boolean serving(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(300);
            c.setReadTimeout(2000);
            int code = c.getResponseCode();
            c.disconnect();
            return code == 200;
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens the mirror screen from the casts tab, with AppService ready to bind. */
    private ScreenMirrorFragment openMirror(MainActivity main) {
        service = Robolectric.buildService(AppService.class).create();
        // Registers the controller's binder for the AppService component, so a bindService call
        // from the activity connects to this very instance rather than to a new one.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AppService.class), service.get().onBind(null));
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Selecting the casts tab queues a fragment transaction, and idling commits it before
        // current() reads the destination.
        nav.setSelectedItemId(R.id.navigation_casts);
        shadowOf(Looper.getMainLooper()).idle();
        ((CastsFragment) current(main)).binding.numberButton6.performClick();
        // Idles after the casts screen's numberButton6 click so the navigation to the mirror
        // fragment completes before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (ScreenMirrorFragment) current(main);
    }

    private static Fragment current(MainActivity main) {
        // The NavHostFragment's child manager marks the shown destination as primary navigation
        // fragment, which makes it the top screen.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps Start or Stop, grants screen capture when asked and hands the service its command. */
    private void tapStartStop(MainActivity main, ScreenMirrorFragment fragment) {
        fragment.binding.buttonBottom.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the request off the queue means a later call sees only new requests. A stop tap
        // asks for nothing, so asked is null.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        if (asked != null) {
            assertEquals(MainActivity.MIRROR_REQUEST, asked.requestCode);
            // Answers the capture request with RESULT_OK and an intent with action projection, as
            // if the user had granted capture.
            shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent("projection"));
        }
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips started-service intents that carry no EXTRA_PARCELABLE and takes the first that
        // does, which is the Start or Stop command.
        while (command != null && !command.hasExtra("EXTRA_PARCELABLE")) {
            command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull(command);
        // Robolectric does not run onStartCommand for startService, so the command is delivered
        // here by hand with startId 1.
        service.withIntent(command).startCommand(0, 1);
    }

    @Test
    public void webModeStreamsTheStandInScreenAndSendsTheCodeToTheRelay() throws Exception {
        relay = new RelayServer(0);
        relay.start();
        // Points the app's relay client at the local RelayServer through a system property.
        System.setProperty("mirror.relayUrl", "http://127.0.0.1:" + relay.getPort());
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ScreenMirrorFragment fragment = openMirror(main);
        fragment.binding.radioWeb.performClick();
        // In these tests CastManager.state 2 goes with web mode, 1 with direct and 3 with
        // Miracast.
        assertEquals(2, CastManager.state);

        tapStartStop(main, fragment);
        waitUntil(() -> main.lastServiceMessage != null && main.lastServiceMessage.isStreaming, 8000);
        assertEquals(main.getString(R.string.stop), fragment.binding.buttonBottom.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.inputLayout.getVisibility());
        // Streaming is reported before the HTTP server answers, so the test waits for port 8080
        // separately.
        waitUntil(() -> serving("http://127.0.0.1:8080/"), 8000);

        HttpURLConnection stream = (HttpURLConnection) new URL(STREAM).openConnection();
        stream.setReadTimeout(5000);
        assertTrue(stream.getContentType().startsWith("multipart/x-mixed-replace"));
        // Keeps what follows boundary= in the Content-Type header, so "multipart/x-mixed-replace;
        // boundary=xyz" gives xyz.
        String boundary = stream.getContentType().replaceFirst(".*boundary=", "");
        readStandInFrame(stream.getInputStream(), boundary);
        stream.disconnect();

        fragment.binding.inputField.setText("4321");
        // Action 6 is EditorInfo.IME_ACTION_DONE, which submits the typed code to the relay.
        fragment.binding.inputField.onEditorAction(6);
        waitUntil(() -> relay.getEvents().stream().anyMatch(e -> e.name.equals("redirect")), 8000);
        RelayServer.Event redirect = relay.getEvents().stream().filter(e -> e.name.equals("redirect")).findFirst().get();
        assertEquals("4321", redirect.args.get(0).getAsJsonObject().get("code").getAsString());
        // The message is the stream's base URL built from the device's IP address and port 8080.
        assertTrue(redirect.args.get(0).getAsJsonObject().get("message").getAsString().matches("http://[0-9.]*:8080"));

        tapStartStop(main, fragment);
        waitUntil(() -> !main.lastServiceMessage.isStreaming, 8000);
        assertEquals(main.getString(R.string.start), fragment.binding.buttonBottom.getText().toString());
        // After Stop the server on 8080 no longer answers.
        assertFalse(serving("http://127.0.0.1:8080/"));

        // Exactly one binding exists while the activity lives, and destroying the activity removes
        // it.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        screen.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void mirrorOpensInDirectModeForARokuThatShowsTheCurrentFrameEvery750Ms() throws Exception {
        roku = new RokuEcpServer(8060);
        roku.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets the activity start its startup for-result request. Taking
        // it off the queue here leaves tapStartStop to see only the capture request.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
        ConnectableDevice device = new ConnectableDevice("roku-1", "127.0.0.1", "Living Room Roku", "Roku", "Roku TV");
        device.addService(new RokuService("127.0.0.1", 8060));
        ScreenMirrorFragment fragment = openMirror(main);
        // Web is chosen before the Roku session starts; once the device is connected, reopening
        // the mirror screen comes up in direct mode anyway, as the asserts below show.
        fragment.binding.radioWeb.performClick();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        main.startDeviceSession(device);
        ((CastsFragment) current(main)).binding.numberButton6.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ScreenMirrorFragment) current(main);
        assertTrue(fragment.binding.radioDirect.isChecked());
        assertEquals(1, CastManager.state);
        assertEquals(View.GONE, fragment.binding.tutorialLayout.getVisibility());

        tapStartStop(main, fragment);
        // Waits until the image the Roku fetched decodes with a dark grey bottom-right pixel,
        // meaning a real captured frame has been pushed.
        waitUntil(() -> shows(roku.shownImage, Color.DKGRAY), 8000);
        String first = roku.shownImageUrl;
        // Frames are served from port 8091 under numbered .png names.
        assertTrue(first, first.matches("http://[0-9.]*:8091/[0-9]+\\.png"));
        assertEquals(200, roku.shownImageStatus);
        // announced and served as image/jpeg: the bytes are a JPEG's
        assertEquals(0xFF, roku.shownImage[0] & 0xff);
        assertEquals(0xD8, roku.shownImage[1] & 0xff);
        // A new URL within 2 s shows that the frame is pushed again on a timer.
        waitUntil(() -> !first.equals(roku.shownImageUrl), 2000);

        tapStartStop(main, fragment);
        waitUntil(() -> !main.lastServiceMessage.isStreaming, 8000);
        // Stopping clears the activity's autoHideTimer.
        assertEquals(null, main.autoHideTimer);
        assertFalse(serving("http://127.0.0.1:8091/1.png"));
        long shows = roku.requests.stream().filter(r -> r.path.equals("/input/15985")).count();
        // Sleeps 800 ms, longer than the 750 ms push period, then requires the count of that
        // path's requests to be unchanged, so pushes have stopped.
        Thread.sleep(800);
        assertEquals(shows, roku.requests.stream().filter(r -> r.path.equals("/input/15985")).count());
    }

    /**
     * Decodes the bytes with BitmapFactory, so PNG or JPEG both work, and reads the bottom-right
     * pixel. Null or undecodable bytes give false. Only red is compared, within 8, which allows
     * for JPEG loss, and alpha must be 255. For example, red 0x46 against DKGRAY's 0x44 differs by
     * 2 and passes.
     */
    private static boolean shows(byte[] png, int color) {
        if (png == null) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        int pixel = bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() - 1, bitmap.getHeight() - 1);
        return bitmap != null && Math.abs(Color.red(pixel) - Color.red(color)) < 8 && Color.alpha(pixel) == 255;
    }

    @Test
    public void miracastModeShowsItsStepsAndGuide() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenMirrorFragment fragment = openMirror(main);
        fragment.binding.radioMiracast.performClick();
        assertEquals(3, CastManager.state);
        // Miracast mode shows the tutorial and hides the code input.
        assertEquals(View.VISIBLE, fragment.binding.tutorialLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());
        // Steps text is compared after HTML rendering, because the fragment shows the string
        // resource as HTML.
        assertEquals(Html.fromHtml(main.getString(R.string.steps_miracast), 0).toString(),
                fragment.binding.stepsText.getText().toString());

        fragment.binding.buttonTutorial.performClick();
        // The tutorial button starts an ACTION_VIEW intent for a fixed video page.
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals("https://www.youtube.com/watch?v=3HOuRqnoNPU", guide.getDataString());
    }

    @Test
    public void modeFollowsTheConnectedDeviceWhileNotMirroring() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A not-streaming ActiveState is set before opening, so the fragment takes its mode from
        // the connected device.
        main.lastServiceMessage = new ServiceState.ActiveState(false, false, false, Collections.emptyList(), null);
        ScreenMirrorFragment fragment = openMirror(main);
        // With no device connected the mode defaults to web.
        assertEquals(2, CastManager.state);
        assertTrue(fragment.binding.radioWeb.isChecked());
        assertEquals(Html.fromHtml(main.getString(R.string.steps_web), 0).toString(),
                fragment.binding.stepsText.getText().toString());

        // With this device connected, reopening gives direct mode, hides the tutorial and shows
        // the alert text.
        CastManager.connectedDevice = new ConnectableDevice("tv-1", "127.0.0.1", "Samsung TV", "Samsung", "QE55");
        main.openMirror();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ScreenMirrorFragment) current(main);
        assertEquals(1, CastManager.state);
        assertTrue(fragment.binding.radioDirect.isChecked());
        assertEquals(View.GONE, fragment.binding.tutorialLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.alertText.getVisibility());
        assertEquals(Html.fromHtml(main.getString(R.string.steps_direct), 0).toString(),
                fragment.binding.stepsText.getText().toString());

        // With this device connected, reopening gives Miracast mode and hides the alert text.
        CastManager.connectedDevice = new ConnectableDevice("tv-2", "127.0.0.1", "Bravia", "Sony", "KD-55");
        main.openMirror();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ScreenMirrorFragment) current(main);
        assertEquals(3, CastManager.state);
        assertTrue(fragment.binding.radioMiracast.isChecked());
        assertEquals(View.GONE, fragment.binding.alertText.getVisibility());
    }

    @Test
    public void destroyingTheServiceWhileStreamingReturnsAndStopsTheServer() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenMirrorFragment fragment = openMirror(main);
        fragment.binding.radioWeb.performClick();
        tapStartStop(main, fragment);
        waitUntil(() -> serving("http://127.0.0.1:8080/"), 8000);

        long start = System.currentTimeMillis();
        // Destroying the service while streaming must return within 2 s and must leave port 8080
        // closed.
        service.destroy();
        assertTrue(System.currentTimeMillis() - start < 2000);
        assertFalse(serving("http://127.0.0.1:8080/"));
        // The service is already destroyed, so clearing the field keeps tearDown from sending it
        // Shutdown.
        service = null;
    }

    @Test
    public void aSecondBrowserShowsInTheStatsUntilItCloses() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenMirrorFragment fragment = openMirror(main);
        fragment.binding.radioWeb.performClick();
        tapStartStop(main, fragment);
        waitUntil(() -> serving("http://127.0.0.1:8080/"), 8000);
        HttpServer server = runningServer();
        List<HttpServer.ServerEvent> stats = new CopyOnWriteArrayList<>();
        // Collects every server event on an IO coroutine. The list is copy-on-write because the IO
        // thread writes it while the test thread reads it.
        Job watch = FlowKt.launchIn(FlowKt.onEach(server.getEventFlow(), (event, continuation) -> {
            stats.add(event);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        try {
            HttpURLConnection first = (HttpURLConnection) new URL(STREAM).openConnection();
            first.setReadTimeout(5000);
            String boundary = first.getContentType().replaceFirst(".*boundary=", "");
            InputStream firstBody = first.getInputStream();
            readStandInFrame(firstBody, boundary);
            HttpURLConnection second = (HttpURLConnection) new URL(STREAM).openConnection();
            second.setReadTimeout(5000);
            // Reading a frame from the second connection makes sure the server counts it as a
            // streaming client.
            readStandInFrame(second.getInputStream(), boundary);

            waitUntil(() -> streaming(lastClients(stats)) == 2, 4000);
            waitUntil(() -> {
                List<BandwidthSample> samples = lastSamples(stats);
                // Waits for a bandwidth list whose newest sample has carried bytes.
                return samples != null && samples.get(samples.size() - 1).bytes > 0;
            }, 4000);
            // The bandwidth history holds 31 samples.
            assertEquals(31, lastSamples(stats).size());
            // Hosts are checked with startsWith, since a host may carry more than the address,
            // such as a port.
            assertTrue(lastClients(stats).stream().allMatch(c -> c.host.startsWith("127.0.0.1")));

            second.disconnect();
            // Closing the second connection drops it from the client list within 9 s.
            waitUntil(() -> lastClients(stats).size() == 1, 9000);
            assertEquals(1, streaming(lastClients(stats)));
            // The first connection still gets frames after the second has gone.
            readStandInFrame(firstBody, boundary);
            first.disconnect();
        } finally {
            // Cancels the collector whether or not the asserts passed, so no coroutine outlives
            // the test.
            watch.cancel(null);
        }
    }

    private HttpServer runningServer() throws Exception {
        // Reaches the running HttpServer through two private fields, AppService.connection and
        // AppStateMachineImpl.state, so renaming either field breaks this helper.
        Field connection = AppService.class.getDeclaredField("connection");
        connection.setAccessible(true);
        Field state = AppStateMachineImpl.class.getDeclaredField("state");
        state.setAccessible(true);
        return ((AppStateHolder) state.get(connection.get(service.get()))).getHttpServer();
    }

    /**
     * The last ClientsUpdated event wins; the result is an empty list when there was none.
     */
    private static List<ClientInfo> lastClients(List<HttpServer.ServerEvent> stats) {
        List<ClientInfo> clients = Collections.emptyList();
        for (HttpServer.ServerEvent event : stats) {
            if (event instanceof HttpServer.ServerEvent.StatsEvent.ClientsUpdated) {
                clients = ((HttpServer.ServerEvent.StatsEvent.ClientsUpdated) event).getClients();
            }
        }
        return clients;
    }

    private static List<BandwidthSample> lastSamples(List<HttpServer.ServerEvent> stats) {
        // Returns null, not an empty list, when no BandwidthUpdated event has come yet; the wait
        // above checks for that.
        List<BandwidthSample> samples = null;
        for (HttpServer.ServerEvent event : stats) {
            if (event instanceof HttpServer.ServerEvent.StatsEvent.BandwidthUpdated) {
                samples = ((HttpServer.ServerEvent.StatsEvent.BandwidthUpdated) event).getSamples();
            }
        }
        return samples;
    }

    private static long streaming(List<ClientInfo> clients) {
        // Counts the clients not marked disconnected.
        return clients.stream().filter(c -> !c.isDisconnected).count();
    }

    @Test
    public void startWithThePortTakenEndsInAddressInUseAndNotStreaming() throws Exception {
        try (ServerSocket taken = new ServerSocket(8080, 50, InetAddress.getByName("127.0.0.1"))) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ScreenMirrorFragment fragment = openMirror(main);
            fragment.binding.radioWeb.performClick();
            tapStartStop(main, fragment);
            waitUntil(() -> main.lastServiceMessage != null && main.lastServiceMessage.appError != null, 8000);
            shadowOf(Looper.getMainLooper()).idle();
            // The failure shows up as AddressInUse, with streaming false, the button back on Start
            // and the input hidden.
            assertEquals(StartError.AddressInUse.INSTANCE, main.lastServiceMessage.appError);
            assertFalse(main.lastServiceMessage.isStreaming);
            assertEquals(main.getString(R.string.start), fragment.binding.buttonBottom.getText().toString());
            assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());
            Notification shown = shadowOf(service.get()).getLastForegroundNotification();
            // The foreground notification keeps its ready text after the failed start.
            assertEquals("Ready to mirror the screen", shadowOf(shown).getContentText().toString());
        }
    }

    /**
     * Reads parts of a multipart/x-mixed-replace body until one shows the stand-in's dark grey screen:
     * the first parts may hold what the server had before the first frame was drawn.
     */
    private static void readStandInFrame(InputStream in, String boundary) throws IOException {
        // One 5 s deadline covers all parts; each readPart call can also block for up to the
        // connection's read timeout.
        long end = System.currentTimeMillis() + 5000;
        while (!shows(readPart(in, boundary), Color.DKGRAY)) {
            assertTrue("no part showed the stand-in's screen in 5 s", System.currentTimeMillis() < end);
        }
    }

    /** Reads one part of a multipart/x-mixed-replace body: its JPEG bytes. */
    private static byte[] readPart(InputStream in, String boundary) throws IOException {
        String headers = "";
        // Reads the headers byte by byte up to the blank line. This text holds the boundary line
        // too, and from the second part on it also holds the CRLF left from the previous body.
        while (!headers.endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("stream ended in part headers: " + headers);
            }
            headers += (char) b;
        }
        assertTrue(headers, headers.contains("--" + boundary));
        assertTrue(headers, headers.toLowerCase().contains("content-type: image/jpeg"));
        // Pulls the Content-Length value, matching the header name case-insensitively, so
        // "content-length: 5120" gives 5120; without that header parseInt fails on the whole text.
        int length = Integer.parseInt(headers.replaceFirst("(?s).*(?i:content-length): *([0-9]+).*", "$1"));
        byte[] jpeg = new byte[length];
        int read = 0;
        // read may return fewer bytes than asked, so it loops until the whole frame is in.
        while (read < length) {
            int n = in.read(jpeg, read, length - read);
            if (n < 0) {
                throw new IOException("stream ended in a frame");
            }
            read += n;
        }
        return jpeg;
    }
}
