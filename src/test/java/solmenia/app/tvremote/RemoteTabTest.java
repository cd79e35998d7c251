package solmenia.app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.binding.BindingBase3;
import app.cast.CastManager;
import app.garralia.pairing.GarraliaControllerHelper;
import app.media.PreferenceStore;
import app.remote.pin.SonyControllerHelper;
import roku.helper.RokuRemoteHelper;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import standin.ConnectSdkTv;
import standin.tv.GarraliaServer;
import standin.tv.HttpStandIn;
import standin.tv.Request;
import standin.tv.RokuEcpServer;
import standin.tv.SonyServer;

/** The remote tab and the Roku, Sony and Garralia remotes, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTabTest {
    /**
     * Kept so teardown can drive the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The last server passed to start(); null when a test starts none, which stop() checks.
     */
    private HttpStandIn tv;

    @Before
    public void startMain() {
        // These statics outlive an activity, so each is cleared first; a session flag, cookie or
        // token left by an earlier test would change which layout shows or whether a PIN is asked
        // for.
        PreferenceStore.instance = null;
        CastManager.connectedDevice = null;
        CastManager.isLgSession = false;
        CastManager.isFireTvSession = false;
        CastManager.isHisenseSession = false;
        SonyControllerHelper.sessionCookie = null;
        GarraliaControllerHelper.authToken = null;
        // setup() creates, starts and resumes the activity; the idle() that follows lets the nav
        // host attach the remote fragment before remoteFragment() looks it up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        if (tv != null) {
            tv.stop();
        }
    }

    @Test
    public void modeSelectorStoresModeAndHidesColourKeysInMode1() {
        // With no device connected, the Android TV layout is the one shown, colour keys included.
        BindingBase3 remote = remoteFragment().binding.layoutAndroidtv;
        assertEquals(View.VISIBLE, remote.getRoot().getVisibility());
        assertEquals(View.VISIBLE, remote.btnRed.getVisibility());

        remote.segmentedMode.getChildAt(1).performClick();
        // idleFor advances the paused main looper's clock by 600 ms, so any task the click posts
        // with a delay up to that also runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The stored "type_control" value is the index of the clicked segment: child 1 gives 1,
        // child 2 gives 2.
        assertEquals(1, PreferenceStore.instance.get(int.class, "type_control").intValue());
        assertEquals(View.GONE, remote.btnRed.getVisibility());
        assertEquals(View.GONE, remote.btnBlue.getVisibility());

        remote.segmentedMode.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, PreferenceStore.instance.get(int.class, "type_control").intValue());
        assertEquals(View.VISIBLE, remote.btnRed.getVisibility());
    }

    @Test
    public void rokuButtonsReachTheTvOverEcp() throws Exception {
        RokuEcpServer roku = new RokuEcpServer(8060);
        start(roku);
        ConnectableDevice device = new ConnectableDevice("roku-1", "127.0.0.1", "Living Room Roku", "Roku", "Roku TV");
        device.addService(new RokuService("127.0.0.1", 8060));
        main.startDeviceSession(device);
        // Switching tabs away and back gives a remote fragment built after the session started.
        RemoteFragment fragment = reopenRemoteTab();
        assertEquals(View.VISIBLE, fragment.binding.layoutRoku.getRoot().getVisibility());
        assertEquals(View.GONE, fragment.binding.layoutAndroidtv.getRoot().getVisibility());

        fragment.binding.layoutRoku.btnHome.performClick();
        waitFor(() -> received(roku, "POST", "/keypress/Home"));
        fragment.binding.layoutRoku.btnInfo.performClick();
        waitFor(() -> "HDMI1".equals(roku.activeInput));
        View pad = fragment.binding.layoutRoku.viewSwipe;
        // A swipe from x=100 to x=261 at a fixed y=100 over 30 ms: 161 px to the right and none up
        // or down, which the pad must turn into a Right key press.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 260, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 261, 100, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 261, 100, 0));
        waitFor(() -> received(roku, "POST", "/keypress/Right"));
    }

    @Test
    public void openRemoteTabFollowsEachConnectionAndDisconnectRestoresTheTitle() throws Exception {
        // Fetched once before any connection and reused throughout, so each later visibility check
        // shows the open tab updating itself in place.
        RemoteFragment fragment = remoteFragment();
        RokuEcpServer roku = new RokuEcpServer(8060);
        start(roku);
        ConnectableDevice rokuDevice = new ConnectableDevice("roku-1", "127.0.0.1", "Living Room Roku", "Roku", "Roku TV");
        rokuDevice.addService(new RokuService("127.0.0.1", 8060));
        main.startDeviceSession(rokuDevice);
        idle();
        assertEquals(View.VISIBLE, fragment.binding.layoutRoku.getRoot().getVisibility());
        assertEquals(View.GONE, fragment.binding.layoutAndroidtv.getRoot().getVisibility());
        fragment.binding.layoutRoku.btnHome.performClick();
        fragment.binding.layoutRoku.btnVolUp.performClick();
        fragment.binding.layoutRoku.btnUp.performClick();
        waitFor(() -> received(roku, "POST", "/keypress/Home") && received(roku, "POST", "/keypress/VolumeUp")
                && received(roku, "POST", "/keypress/Up"));

        CastManager.disconnect();
        idle();
        // After a disconnect the action bar title is back to the app name.
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle().toString());
        // Stopped by hand because start(sony) replaces the tv field, and teardown stops only the
        // server in that field.
        roku.stop();
        SonyServer sony = new SonyServer(80);
        sony.pin = "4321";
        start(sony);
        main.startDeviceSession(new ConnectableDevice("sony-1", "127.0.0.1", "Bravia", "Sony", "KD-55"));
        waitFor(() -> sony.pinShown);
        // The typed PIN equals sony.pin, so registration succeeds.
        typeAndConfirm(ShadowDialog.getLatestDialog(), "4321");
        waitFor(() -> fragment.binding.layoutSony.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.binding.layoutRoku.getRoot().getVisibility());
        fragment.binding.layoutSony.btnHome.performClick();
        waitFor(() -> sony.irccCodes.contains("AAAAAQAAAAEAAABgAw=="));
        SonyControllerHelper.sendText("say \"hi\" C:\\tv");
        waitFor(() -> "say \"hi\" C:\\tv".equals(sony.textForm));

        ConnectSdkTv lg = new ConnectSdkTv("webOS TV", "LG TV", 0, 0).start();
        try {
            ConnectableDevice lgDevice = new ConnectableDevice("lg", "127.0.0.1", "LG TV", "LG", "webOS TV");
            lgDevice.addService(new WebOSTVService("127.0.0.1", lg.getHttpPort()));
            main.onDeviceSelected(lgDevice);
            waitFor(() -> fragment.binding.layoutLg.getRoot().getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, fragment.binding.layoutSony.getRoot().getVisibility());
            // The same fragment instance is still the shown tab, so the LG layout replaced the
            // Sony one without the tab being recreated.
            assertSame(fragment, remoteFragment());
            fragment.binding.layoutLg.btnHome.performClick();
            waitFor(() -> lg.received.stream().anyMatch(r -> r.startsWith("POST /key") && r.contains("HOME")));
        } finally {
            CastManager.disconnect();
            lg.stop();
        }
    }

    @Test
    public void sonyRegistersWithTypedPinSendsIrccWithCookieAndKeepsItsId() throws Exception {
        SonyServer sony = new SonyServer(80);
        sony.pin = "4321";
        start(sony);
        ConnectableDevice device = new ConnectableDevice("sony-1", "127.0.0.1", "Bravia", "Sony", "KD-55");
        main.startDeviceSession(device);
        waitFor(() -> sony.pinShown);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        typeAndConfirm(pinDialog, "4321");
        // The Sony session is signalled by CastManager.isLgSession, so the test waits on that
        // flag.
        waitFor(() -> CastManager.isLgSession);
        // The registered id is kept per TV address, and the server must have seen a client named
        // "TVRemote:" plus that id.
        String id = PreferenceStore.instance.sonyRegisteredIds().get("127.0.0.1");
        assertNotNull(id);
        assertTrue(sony.registeredClients.contains("TVRemote:" + id));

        RemoteFragment fragment = reopenRemoteTab();
        assertEquals(View.VISIBLE, fragment.binding.layoutSony.getRoot().getVisibility());
        fragment.binding.layoutSony.btnHome.performClick();
        waitFor(() -> sony.irccCodes.contains("AAAAAQAAAAEAAABgAw=="));

        // the next connect reuses the saved id and asks for no PIN
        CastManager.disconnect();
        main.startDeviceSession(device);
        waitFor(() -> CastManager.isLgSession);
        // The latest dialog is still the first PIN dialog, so reconnecting opened no new one.
        assertSame(pinDialog, ShadowDialog.getLatestDialog());
        assertEquals(id, PreferenceStore.instance.sonyRegisteredIds().get("127.0.0.1"));
    }

    @Test
    public void sonyWrongPinShowsWrongPin() throws Exception {
        SonyServer sony = new SonyServer(80);
        sony.pin = "4321";
        start(sony);
        main.startDeviceSession(new ConnectableDevice("sony-1", "127.0.0.1", "Bravia", "Sony", "KD-55"));
        waitFor(() -> sony.pinShown);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        // "1111" does not match sony.pin "4321", so registration fails.
        typeAndConfirm(pinDialog, "1111");
        waitFor(() -> ShadowDialog.getLatestDialog() != pinDialog);
        // The wrong-PIN text is the new dialog's title; no session starts and no id is kept.
        assertEquals(main.getString(R.string.wrong_pin), title(ShadowDialog.getLatestDialog()));
        assertFalse(CastManager.isLgSession);
        assertTrue(PreferenceStore.instance.sonyRegisteredIds().isEmpty());
    }

    @Test
    public void garraliaPairsWithTypedPinSendsKeysWithTokenAndKeepsIt() throws Exception {
        GarraliaServer garralia = new GarraliaServer(7345);
        garralia.pin = "5678";
        start(garralia);
        ConnectableDevice device = new ConnectableDevice("garralia-1", "127.0.0.1", "Den TV", "Garralia", "G55");
        main.startDeviceSession(device);
        // Waits for both the server's PIN state and the app's dialog, because the two happen
        // separately.
        waitFor(() -> garralia.isPinShown() && ShadowDialog.getLatestDialog() != null);
        typeAndConfirm(ShadowDialog.getLatestDialog(), "5678");
        // The Garralia session is signalled by CastManager.isFireTvSession.
        waitFor(() -> CastManager.isFireTvSession);
        String token = PreferenceStore.instance.getTokenMap().get("127.0.0.1");
        assertTrue(garralia.authTokens.contains(token));

        RemoteFragment fragment = reopenRemoteTab();
        assertEquals(View.VISIBLE, fragment.binding.layoutGarralia.getRoot().getVisibility());
        fragment.binding.layoutGarralia.btnHome.performClick();
        waitFor(() -> !garralia.keys.isEmpty());
        assertEquals(4, garralia.keys.get(0).codeset);
        assertEquals(15, garralia.keys.get(0).code);
        // The latest key_command request carries the kept token in its AUTH header.
        assertEquals(token, last(garralia, "/key_command/").header("AUTH"));

        // the next connect uses the kept token and starts no pairing
        CastManager.disconnect();
        // Pairing starts are counted before reconnecting; an unchanged count afterwards shows the
        // kept token was used.
        int pairings = count(garralia, "/pairing/start");
        main.startDeviceSession(device);
        waitFor(() -> CastManager.isFireTvSession);
        assertEquals(pairings, count(garralia, "/pairing/start"));
    }

    @Test
    public void garraliaWrongPinShowsErrorAndAsksAgain() throws Exception {
        GarraliaServer garralia = new GarraliaServer(7345);
        garralia.pin = "5678";
        start(garralia);
        main.startDeviceSession(new ConnectableDevice("garralia-1", "127.0.0.1", "Den TV", "Garralia", "G55"));
        waitFor(() -> garralia.isPinShown() && ShadowDialog.getLatestDialog() != null);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        typeAndConfirm(pinDialog, "0000");
        waitFor(() -> ShadowDialog.getLatestDialog() != pinDialog);
        Dialog error = ShadowDialog.getLatestDialog();
        // Unlike the Sony case, the wrong-PIN text is the error dialog's message, not its title.
        assertEquals(main.getString(R.string.wrong_pin), message(error));
        assertFalse(CastManager.isFireTvSession);
        ((android.app.AlertDialog) error).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the error opens a new dialog that is showing, so the user is asked for the
        // PIN again.
        assertTrue(ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Retries the bind every 200 ms for up to 60 s, because a port such as 80 or 8060 may still be
     * held by an earlier test's server; past the deadline the BindException is rethrown.
     */
    private void start(HttpStandIn server) throws Exception {
        // Set before starting, so teardown stops this server even if a later step fails.
        tv = server;
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                server.start();
                return;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /**
     * The nav host's primary navigation fragment is the tab on screen; the cast fails if a tab
     * other than remote is shown.
     */
    private RemoteFragment remoteFragment() {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (RemoteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The idle() after each switch lets the navigation transaction finish before the next step.
     */
    private RemoteFragment reopenRemoteTab() {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_settings);
        idle();
        nav.setSelectedItemId(R.id.navigation_remote);
        idle();
        return remoteFragment();
    }

    private void typeAndConfirm(Dialog dialog, String pin) {
        // Takes the first EditText found depth-first in the dialog's views; the dialog must be an
        // AlertDialog with a positive button.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(pin);
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first in child order; returns the first match, or null when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String title(Dialog dialog) {
        // Read through the Robolectric shadow; String.valueOf gives "null" when no title is set.
        return String.valueOf(shadowOf((android.app.AlertDialog) dialog).getTitle());
    }

    private static String message(Dialog dialog) {
        return String.valueOf(shadowOf((android.app.AlertDialog) dialog).getMessage());
    }

    private static boolean received(HttpStandIn server, String method, String path) {
        for (Request request : server.requests) {
            if (request.method.equals(method) && request.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on path only and returns the latest match in log order, or null if none.
     */
    private static Request last(HttpStandIn server, String path) {
        Request found = null;
        for (Request request : server.requests) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /**
     * Matches on path only; 0 when nothing matches.
     */
    private static int count(HttpStandIn server, String path) {
        int count = 0;
        for (Request request : server.requests) {
            if (request.path.equals(path)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Runs every task that is due now on the paused main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 10 ms for up to 8 s, idling the main looper each round so callbacks posted from
     * server or network threads can change the state being watched.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(10);
        }
        // One more idle so UI work queued by the last change is done before the caller asserts.
        idle();
    }
}
