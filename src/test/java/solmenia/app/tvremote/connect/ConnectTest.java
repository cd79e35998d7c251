/*
 * Runs the connect flow through MainActivity's connect menu against ConnectSdkTv servers found by
 * DiscoveryManager, with each test searching only its own TV's SSDP port. Tests open
 * DeviceListDialog and tap a row, then wait with waitFor for the result on either side. They check
 * the action bar title, CastManager's static session, the requests the TV recorded, and the
 * DeviceDisconnectedEvents collected from the EventBus. setUp and tearDown register and unregister
 * on the bus and restore DiscoveryManager.searchPorts and CastManager.
 */
package solmenia.app.tvremote.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapters.ConnectableDeviceAdapter;
import app.cast.CastManager;
import devicelist.DeviceListDialog;
import events.DeviceDisconnectedEvent;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import standin.ConnectSdkTv;
import standin.tv.FireTvAdbServer;

/** Issue 5: find TVs, connect, pair and disconnect, from the main screen's connect menu item. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * Holds the default search ports, restored in tearDown after each test narrows them.
     */
    private static final List<Integer> SEARCH_PORTS = DiscoveryManager.searchPorts;
    /**
     * The static counter gives each test's TV a new name, such as "Living Room TV 3", so
     * position() finds this test's TV and not one from an earlier test.
     */
    private static int tvCount;
    private ConnectSdkTv tv;
    private String tvName;
    /**
     * Filled by onDisconnected on whichever thread posts the event; tests count it to see how many
     * disconnects happened.
     */
    private final List<DeviceDisconnectedEvent> disconnects = new ArrayList<>();

    @Subscribe
    public void onDisconnected(DeviceDisconnectedEvent event) {
        disconnects.add(event);
    }

    @Before
    public void setUp() throws Exception {
        CastManager.connectedDevice = null;
        tvName = "Living Room TV " + ++tvCount;
        tv = new ConnectSdkTv(WebOSTVService.ID, tvName, 0, 0);
        tv.manufacturer = "LG Electronics";
        tv.start();
        // discovery searches this test's TVs only (free ports: other builds may run beside this one)
        DiscoveryManager.searchPorts = List.of(tv.getSsdpPort());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered first, so the disconnect below adds nothing to this test's list.
        EventBus.getDefault().unregister(this);
        // Disconnects only when a session is left, which ends it on the TV and clears
        // CastManager's static state for the next test.
        if (CastManager.connectedDevice != null) CastManager.disconnect();
        DiscoveryManager.getInstance().stop();
        DiscoveryManager.searchPorts = SEARCH_PORTS;
        tv.stop();
    }

    @Test
    public void connectMenuListsDiscoveredTvAndTapConnectsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tapTv(openDeviceList(main));
        // The action bar title changes to the TV's name once connected; contentEquals compares it
        // as a CharSequence.
        waitFor(() -> tvName.contentEquals(main.getSupportActionBar().getTitle()));
        assertTrue(CastManager.connectedDevice.isConnected());
        assertTrue(CastManager.isAirPlayDevice());
        assertTrue(tv.received.contains("GET /connect"));
    }

    @Test
    public void fireTvIsListedPickedAndItsKeysGoOverAdb() throws Exception {
        // The webOS TV is replaced by a FireTvAdbServer on 5555 and a discovery responder built
        // from it, so searchPorts must point at the new responder's SSDP port.
        FireTvAdbServer fireTv = new FireTvAdbServer(5555);
        fireTv.start();
        tv.stop();
        tv = fireTv.discovery(tvName, 0, 0).start();
        DiscoveryManager.searchPorts = List.of(tv.getSsdpPort());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            tapTv(openDeviceList(main));
            // Connecting is seen on the server as an opened "shell:" stream.
            waitFor(() -> fireTv.opened.contains("shell:"));
            // In CastManager's mapping, this session answers isRokuDevice.
            assertTrue(CastManager.isRokuDevice());

            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            RemoteFragment remote = (RemoteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
            remote.binding.layoutFiretv.btnHome.performClick();
            // The Home button must arrive as the command "input keyevent 3"; if the wait times
            // out, the supplier prints the commands seen.
            waitFor(() -> fireTv.commands.contains("input keyevent 3"), fireTv.commands::toString);
        } finally {
            fireTv.stop();
        }
    }

    @Test
    public void pinTvShowsPinDialogAndTypedPinReachesTvTrimmed() throws Exception {
        // A pairing key makes the TV require a PIN, so the app shows pairingCodeDialog.
        tv.pairingKey = "1234";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tapTv(openDeviceList(main));
        waitFor(() -> main.pairingCodeDialog.isShowing());

        // Spaces are typed around the PIN on purpose: the pair request must carry "1234" exactly.
        typePin(main.pairingCodeDialog, "  1234 ");
        waitFor(() -> tvName.contentEquals(main.getSupportActionBar().getTitle()));
        assertTrue(tv.received.contains("POST /pair {\"key\":\"1234\"}"));
        assertFalse(main.pairingCodeDialog.isShowing());
    }

    @Test
    public void wrongPinEndsTheSessionWithoutRetry() throws Exception {
        tv.pairingKey = "1234";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tapTv(openDeviceList(main));
        waitFor(() -> main.pairingCodeDialog.isShowing());

        // After a wrong PIN there must be one disconnect event and no device. After 2 s more of
        // looper time there is still one event and one GET /connect, so nothing was retried, and
        // the title is back to the app name.
        typePin(main.pairingCodeDialog, "9999");
        waitFor(() -> !disconnects.isEmpty());
        assertNull(CastManager.connectedDevice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, disconnects.size());
        assertEquals(1, tv.received.stream().filter("GET /connect"::equals).count());
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void failedConnectIsRetriedAndReachesTheTv() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView list = openDeviceList(main);
        // The port is saved so the TV can later be restarted on the same one, matching the address
        // already in the list.
        int httpPort = tv.getHttpPort();
        // Stopping the TV after it has been listed makes the tap's connect fail.
        tv.stop();

        tapTv(list);
        waitFor(() -> !disconnects.isEmpty());
        assertNull(CastManager.connectedDevice);
        // The TV is restarted on the saved HTTP port; 1 s of looper time then lets the retry run
        // and reach it.
        tv = new ConnectSdkTv(WebOSTVService.ID, tvName, httpPort, 0).start();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> CastManager.connectedDevice != null && CastManager.connectedDevice.isConnected());
        assertTrue(tv.received.contains("GET /connect"));
    }

    @Test
    public void tvsOfTwoBrandsAreListedTogether() throws Exception {
        String rokuName = "Bedroom Roku " + tvCount;
        ConnectSdkTv roku = new ConnectSdkTv(RokuService.ID, rokuName, 0, 0);
        roku.manufacturer = "Roku";
        roku.start();
        // Both responders' SSDP ports are searched, so one list can hold both TVs.
        DiscoveryManager.searchPorts = List.of(tv.getSsdpPort(), roku.getSsdpPort());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            RecyclerView list = openDeviceList(main);
            // Waits only for the Roku row: openDeviceList has already waited for the webOS TV.
            waitFor(() -> position(list, rokuName) >= 0);
            assertTrue(position(list, tvName) >= 0);
        } finally {
            roku.stop();
        }
    }

    @Test
    public void confirmOnTvDialogClosesWhenTheTvAccepts() throws Exception {
        // With confirmOnScreen the TV holds its answer until accept(), and the app shows
        // pairingConfirmDialog meanwhile.
        tv.confirmOnScreen = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tapTv(openDeviceList(main));
        waitFor(() -> main.pairingConfirmDialog.isShowing());

        tv.accept();
        waitFor(() -> tvName.contentEquals(main.getSupportActionBar().getTitle()));
        assertFalse(main.pairingConfirmDialog.isShowing());
        assertTrue(CastManager.connectedDevice.isConnected());
    }

    @Test
    public void repickingTheConnectedTvReconnectsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tapTv(openDeviceList(main));
        waitFor(() -> tvName.contentEquals(main.getSupportActionBar().getTitle()));

        // Picking the connected TV again sends POST /disconnect and connects a second time, so GET
        // /connect is counted twice.
        tapTv(openDeviceList(main));
        waitFor(() -> tv.received.stream().filter("GET /connect"::equals).count() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> CastManager.connectedDevice != null && CastManager.connectedDevice.isConnected());
        assertEquals(tvName, main.getSupportActionBar().getTitle().toString());
        assertTrue(tv.received.contains("POST /disconnect {}"));
    }

    @Test
    public void disconnectClearsSessionAndPostsEvent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tapTv(openDeviceList(main));
        waitFor(() -> CastManager.connectedDevice != null && CastManager.connectedDevice.isConnected());

        // The device, brand flags and mediaServer are checked right after the call, so disconnect
        // clears them before it returns and posts one event; only the TV's POST /disconnect is
        // waited for.
        CastManager.disconnect();
        assertNull(CastManager.connectedDevice);
        assertFalse(CastManager.isLgSession || CastManager.isHisenseSession || CastManager.isFireTvSession);
        assertNull(CastManager.mediaServer);
        assertEquals(1, disconnects.size());
        waitFor(() -> tv.received.toString().contains("POST /disconnect"), tv.received::toString);
    }

    @Test
    public void brandComesFromTheDeviceServices() {
        // connectedDevice is set directly here, with no discovery or connection. The asserts pin
        // which brand predicate each device built below makes true: the RokuService device answers
        // isChromecastDevice, the WebOSTVService one isAirPlayDevice, the DIAL one isRokuDevice,
        // and the DLNA one isSamsungDevice.
        CastManager.connectedDevice = device("Roku", "Roku", new RokuService("127.0.0.1", 8060));
        assertTrue(CastManager.isChromecastDevice());
        assertFalse(CastManager.isAirPlayDevice() || CastManager.isRokuDevice() || CastManager.isSamsungDevice());

        CastManager.connectedDevice = device("LG", "LG Electronics", new WebOSTVService("127.0.0.1", 3000));
        assertTrue(CastManager.isAirPlayDevice());
        assertFalse(CastManager.isChromecastDevice() || CastManager.isRokuDevice());

        CastManager.connectedDevice = device("Fire TV Stick", "Amazon", new DeviceService("DIAL", "127.0.0.1", 8009));
        assertTrue(CastManager.isRokuDevice());
        assertFalse(CastManager.isChromecastDevice() || CastManager.isAirPlayDevice());

        CastManager.connectedDevice = device("[TV] Samsung Q60", "Samsung Electronics", new DeviceService("DLNA", "127.0.0.1", 8001));
        assertTrue(CastManager.isSamsungDevice());
        assertFalse(CastManager.isChromecastDevice() || CastManager.isAirPlayDevice() || CastManager.isRokuDevice());
        // Reset so tearDown does not call disconnect on a device that never connected.
        CastManager.connectedDevice = null;
    }

    private static ConnectableDevice device(String name, String manufacturer, DeviceService service) {
        // The name is used as the id, the friendly name and the model alike.
        ConnectableDevice device = new ConnectableDevice(name, "127.0.0.1", name, manufacturer, name);
        device.addService(service);
        return device;
    }

    /** Opens the device list from the connect menu item and waits until it lists this test's TV. */
    private RecyclerView openDeviceList(MainActivity main) throws Exception {
        // clickMenuItem fires the menu item as a tap would; idling lets the dialog fragment
        // commit, so it can be found by its "device_list" tag.
        shadowOf(main).clickMenuItem(R.id.menu_connect);
        shadowOf(Looper.getMainLooper()).idle();
        DeviceListDialog dialog = (DeviceListDialog) main.getSupportFragmentManager().findFragmentByTag("device_list");
        // adapter stays null until the dialog sets it up, and discovery adds this test's TV
        // asynchronously, so both are waited for.
        waitFor(() -> dialog.adapter != null && position(dialog.binding.recyclerView, tvName) >= 0);
        return dialog.binding.recyclerView;
    }

    /**
     * Returns the index of the first adapter item with that friendly name, or -1; it scans the
     * adapter rather than laid-out views, so rows off screen count too.
     */
    private static int position(RecyclerView list, String name) {
        ConnectableDeviceAdapter adapter = (ConnectableDeviceAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getItem(i).getFriendlyName())) return i;
        }
        return -1;
    }

    private void tapTv(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle(); // the rows' bindings (and click listeners) run
        // The second layout places the rows that were bound during the idle, so
        // findViewHolderForAdapterPosition can return the TV's row.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position(list, tvName)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types into the dialog's first EditText and sends IME Done, as the keyboard's Done key would,
     * then idles so the resulting work runs.
     */
    private static void typePin(Dialog dialog, String pin) {
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(pin);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first and returns the first EditText it meets, or null if there
     * is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    /**
     * Each round idles the main looper first, so callbacks posted from network threads run before
     * the check. The 8 s limit uses real time because the TV servers answer on their own threads.
     * On timeout, state supplies what was seen for the failure message.
     */
    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> state) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 8 s " + state.get());
            Thread.sleep(20);
        }
    }
}
