/*
 * Robolectric tests for the IPTV screens, run with a paused main looper so posted work runs only
 * when idle() or waitFor() pumps it. Each test gets a fresh loopback HttpServer serving the M3U
 * text at /list.m3u and reaches the IPTV list through the bottom navigation. Results are checked
 * in the views, the adapters and the default Realm. waitFor polls because downloads and the TV's
 * HTTP traffic run on other threads. @After clears the static CastManager device and
 * PreferenceStore so no state carries into the next test.
 */
package solmenia.app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.cast.CastManager;
import app.media.M3uParser;
import app.media.PreferenceStore;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.IPTVPlaylist;
import solmenia.app.tvremote.models.M3UItem;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.iptv.IPTVChannelsFragment;
import solmenia.app.tvremote.ui.fragments.iptv.IPTVFragment;
import standin.ConnectSdkTv;

/** Issue 11: IPTV playlists (list, add, delete, open) and their channels (download, parse, cast). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class IptvTest {
    /**
     * Two entries in two layouts. In the first, the title and URL share one line separated by a
     * space; in the second, the URL is on the next line and lines end in CRLF. The tests expect
     * the titles "News " with its trailing space and "Sport", and the tvg-logo values as logos.
     * These URLs are only compared as strings, except the sport stream URL, which is handed to the
     * TV.
     */
    private static final String M3U = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-id=\"n\" tvg-logo=\"http://127.0.0.1:9/news.png\",News http://127.0.0.1:9/news.m3u8\n"
            + "#EXTINF:-1 tvg-logo=\"http://127.0.0.1:9/sport.png\",Sport\r\nhttp://127.0.0.1:9/sport.m3u8\r\n";

    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 makes the system choose a free port, which is read back below to build base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list.m3u", exchange -> {
            byte[] body = M3U.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
        // Otherwise a device connected in one test would still be set in the next.
        CastManager.connectedDevice = null;
        // the next test is a new process: its application makes its own store
        PreferenceStore.instance = null;
    }

    @Test
    public void addDialogAddsPlaylistAndOpensItsChannels() {
        MainActivity main = start();
        IPTVFragment iptv = openIptv(main);
        RecyclerView list = iptv.binding.listView;
        // The IPTV list starts with three playlists before anything is added.
        assertEquals(3, rows(list).size());

        shadowOf(main).clickMenuItem(R.id.menu_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edittext_name);
        EditText url = dialog.findViewById(R.id.edittext_url);
        Button save = dialog.findViewById(R.id.action_save);
        // A URL of only spaces keeps save disabled.
        url.setText("   ");
        assertFalse(save.isEnabled());
        // Surrounding whitespace is accepted and trimmed: the stored name is Home and the stored
        // URL has no spaces.
        name.setText("  Home\t");
        url.setText(" " + base + "/list.m3u ");
        assertTrue(save.isEnabled());
        save.performClick();
        idle();
        // Saving closes the dialog once the main looper has run.
        assertFalse(dialog.isShowing());

        try (Realm realm = Realm.getDefaultInstance()) {
            IPTVPlaylist stored = realm.where(IPTVPlaylist.class).equalTo("name", "Home").findFirst();
            assertNotNull(stored);
            assertEquals(base + "/list.m3u", stored.getUrl());
        }
        // The three starting playlists plus the new one.
        assertEquals(4, iptv.iptvAdapter.getItemCount());

        // Saving also navigates to the new playlist's channels, which are downloaded from the
        // local server, so the wait covers both the navigation and the download.
        IPTVChannelsFragment channels = waitForChannels(main);
        assertEquals(base + "/list.m3u", channels.url);
        List<View> rows = rows(channels.binding.itemsList);
        assertEquals(2, rows.size());
        // The space before the URL stays part of the title.
        assertEquals("News ", texts(rows.get(0)).get(0));
        assertEquals("Sport", texts(rows.get(1)).get(0));
        assertEquals("http://127.0.0.1:9/sport.png", channels.channelsAdapter.getCurrentList().get(1).getLogoUrl());
        // enabled is false after a successful download; failedDownloadShowsErrorDialog expects
        // true after a failure.
        assertFalse(((app.tvremote.viewmodels.PlaylistViewModel) channels.viewModel.getValue()).enabled.getValue());
    }

    @Test
    public void tapOnChannelCastsItsStreamToTheTv() throws Exception {
        // ConnectSdkTv answers as a DLNA device named Living room. start() returns it, and the
        // finally block stops it even when an assertion fails.
        ConnectSdkTv tv = new ConnectSdkTv("DLNA", "Living room", 0, 0).start();
        try {
            MainActivity main = start();
            ConnectableDevice device = new ConnectableDevice("tv", "127.0.0.1", "Living room", "", "DLNA");
            // The DLNA service points at the TV's HTTP port, so casting reaches it over loopback.
            device.addService(new DeviceService("DLNA", "127.0.0.1", tv.getHttpPort()));
            main.connectDevice(0, device);
            // Connection completes asynchronously, so the test waits before navigating.
            waitFor(device::isConnected);

            IPTVFragment iptv = openIptv(main);
            addPlaylist(iptv, "Home", base + "/list.m3u");
            waitForChannels(main);
            // Going back from the channels screen returns to the playlist list, which is fetched
            // again as the current fragment.
            main.onBackPressed();
            idle();
            iptv = (IPTVFragment) current(main);
            // Row 3 is the fourth row: the playlist added after the three present at start.
            rows(iptv.binding.listView).get(3).performClick();
            IPTVChannelsFragment channels = waitForChannels(main);
            // The tapped playlist's name arrives as the title argument.
            assertEquals("Home", channels.getArguments().getString("title"));
            assertEquals(base + "/list.m3u", channels.url);
            // Row 1 is the Sport channel.
            rows(channels.binding.itemsList).get(1).performClick();
            waitFor(() -> tv.mediaUrl != null);
            assertEquals("http://127.0.0.1:9/sport.m3u8", tv.mediaUrl);
            // The first received request starting with POST /media/play must carry the channel
            // title in its body.
            String play = tv.received.stream().filter(r -> r.startsWith("POST /media/play")).findFirst().get();
            assertTrue(play, play.contains("\"title\":\"Sport\""));
        } finally {
            tv.stop();
        }
    }

    @Test
    public void swipeDeletesPlaylistAndItStaysDeletedAfterRestart() throws Exception {
        MainActivity main = start();
        IPTVFragment iptv = openIptv(main);
        RecyclerView list = iptv.binding.listView;
        // The first playlist's name is recorded so Realm can be checked for it after the restart.
        String deleted = ((IPTVPlaylist) iptv.getViewModel().items.get(0)).getName();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Calling the callback's onSwiped directly skips gesture simulation, with LEFT as the
        // swipe direction.
        swipeCallback(list).onSwiped(holder, ItemTouchHelper.LEFT);
        idle();
        // Three playlists minus the swiped one.
        assertEquals(2, iptv.iptvAdapter.getItemCount());
        assertEquals(2, rows(list).size());

        // Running Application.onCreate again and building a new activity makes the list reload
        // from Realm, as after a restart.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity again = start();
        IPTVFragment reopened = openIptv(again);
        assertEquals(2, rows(reopened.binding.listView).size());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(IPTVPlaylist.class).equalTo("name", deleted).findFirst());
            assertEquals(2, realm.where(IPTVPlaylist.class).findAll().size());
        }
    }

    @Test
    public void failedDownloadShowsErrorDialog() throws Exception {
        MainActivity main = start();
        IPTVFragment iptv = openIptv(main);
        int closed;
        // Binding a ServerSocket to port 0 and closing it right away yields a port with nothing
        // listening, so the download cannot connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        addPlaylist(iptv, "Gone", "http://127.0.0.1:" + closed + "/gone.m3u");
        // The error appears after the download fails off the main thread, so the test polls until
        // the latest dialog is a showing AlertDialog with a title.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).isShowing()
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle() != null);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.error), shadowOf(error).getTitle().toString());
        // The channels screen stays current behind the error, with enabled true.
        IPTVChannelsFragment channels = (IPTVChannelsFragment) current(main);
        assertTrue(((app.tvremote.viewmodels.PlaylistViewModel) channels.viewModel.getValue()).enabled.getValue());
    }

    @Test
    public void parserTakesLogoTitleAndUrlAndGivesNothingForEmptyInput() throws Exception {
        // Parsing the same text the server serves yields the same two items the channels screen
        // showed.
        ArrayList<M3UItem> items = M3uParser.parsePlaylist(new ByteArrayInputStream(M3U.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, items.size());
        assertEquals(new M3UItem("News ", "http://127.0.0.1:9/news.m3u8", "http://127.0.0.1:9/news.png"), items.get(0));
        assertEquals(new M3UItem("Sport", "http://127.0.0.1:9/sport.m3u8", "http://127.0.0.1:9/sport.png"), items.get(1));

        // An entry without tvg-logo gets a null logo. An #EXTINF line with no URL line after it is
        // dropped, so only Plain remains.
        ArrayList<M3UItem> noLogo = M3uParser.parsePlaylist(new ByteArrayInputStream(
                "#EXTINF:-1,Plain\nhttp://h/p\n#EXTINF:-1,no url here\n".getBytes(StandardCharsets.UTF_8)));
        assertEquals(1, noLogo.size());
        assertEquals(new M3UItem("Plain", "http://h/p", null), noLogo.get(0));

        // An empty stream gives an empty list rather than null or an error.
        assertTrue(M3uParser.parsePlaylist(new ByteArrayInputStream(new byte[0])).isEmpty());
    }

    private MainActivity start() {
        // setup() brings the activity to resumed and visible() attaches its window so views can be
        // measured; idle() then runs work posted during startup.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        return main;
    }

    private IPTVFragment openIptv(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // IPTV is reached through the casts tab and then its btn_iptv button.
        nav.setSelectedItemId(R.id.navigation_casts);
        idle();
        View button = current(main).getView().findViewById(R.id.btn_iptv);
        button.performClick();
        idle();
        return (IPTVFragment) current(main);
    }

    private void addPlaylist(IPTVFragment iptv, String name, String url) {
        shadowOf(iptv.requireActivity()).clickMenuItem(R.id.menu_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edittext_url)).setText(url);
        dialog.findViewById(R.id.action_save).performClick();
        idle();
    }

    private IPTVChannelsFragment waitForChannels(MainActivity main) {
        // Waits until the channels fragment is current and its list is non-empty, then idles once
        // more to run work posted by the last update.
        waitFor(() -> current(main) instanceof IPTVChannelsFragment
                && ((IPTVChannelsFragment) current(main)).channelsAdapter.getItemCount() > 0);
        idle();
        return (IPTVChannelsFragment) current(main);
    }

    private static Fragment current(MainActivity main) {
        // The nav host's child fragment manager holds the screens, and its primary navigation
        // fragment is the one shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static ItemTouchHelper.Callback swipeCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // ItemTouchHelper attaches itself as an item decoration, which is how it is found
            // here. Its callback sits in the private field mCallback, so this lookup depends on
            // that field name.
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                return (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no swipe handler");
    }

    private static List<View> rows(RecyclerView list) {
        // Measuring and laying out at exactly 1080 by 2400 pixels makes the RecyclerView create
        // child views for the rows that fit, so only on-screen rows are returned. The short lists
        // in these tests fit fully.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth-first, so index 0 is the first TextView in layout order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, including tasks posted while it
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Gives background threads up to 10 seconds. Each pass idles the main looper first, so
        // posted results land before the condition is checked.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Short sleeps let background threads progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
