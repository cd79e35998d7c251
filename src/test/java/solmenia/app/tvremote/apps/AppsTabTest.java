package solmenia.app.tvremote.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.WebOSTVService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.adapters.AppListAdapter;
import app.cast.CastManager;
import app.media.PreferenceStore;
import remote.client.ShellOutputHandler;
import roku.helper.RokuRemoteHelper;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.RemoteConfig2;
import solmenia.app.tvremote.models.FireTVApp;
import solmenia.app.tvremote.models.LGApp;
import solmenia.app.tvremote.models.FireTVApp;
import solmenia.app.tvremote.models.RokuChannel;
import solmenia.app.tvremote.models.SsApp;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;
import standin.ConnectSdkTv;
import standin.tv.FireTvAdbServer;
import standin.tv.RokuEcpServer;
import standin.tv.SamsungRemoteServer;

/** The apps tab with a Roku stand-in: the channel list, launch on tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppsTabTest {

    /**
     * The Roku server for the current test: the tab fetches its channels list, and tests read
     * activeChannel to see which channel a tap launched.
     */
    private RokuEcpServer roku;

    @Before
    public void startTv() throws Exception {
        // These session flags are static, so they are cleared first; otherwise flags left by an
        // earlier test could mark this Roku session as another brand.
        CastManager.isLgSession = false;
        CastManager.isFireTvSession = false;
        CastManager.isHisenseSession = false;
        // Port 8060 is the one connectRoku gives both RokuService and RokuRemoteHelper.connect.
        roku = new RokuEcpServer(8060);
        // With two channels the tab shows three items: a header at index 0, then Netflix at 1 and
        // YouTube at 2.
        roku.channels.add(new RokuEcpServer.Channel("12", "appl", "1.0", "Netflix"));
        roku.channels.add(new RokuEcpServer.Channel("837", "appl", "2.0", "YouTube"));
        roku.start();
    }

    @After
    public void stopTv() {
        roku.stop();
        // The static session, preference store and forceUpgrade flag are cleared so the next test
        // starts disconnected, with a fresh store and no forced upgrade.
        CastManager.connectedDevice = null;
        RokuRemoteHelper.client = null;
        PreferenceStore.instance = null;
        RemoteConfig2.holder.getInstance().forceUpgrade = false;
    }

    /**
     * Polls for up to 5 seconds, running queued main-looper tasks and sleeping 10 ms each round so
     * that replies from the local servers can post their results; assertTrue fails the test if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle lets UI work queued by the last reply run before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    static ConnectableDevice connectRoku() {
        ConnectableDevice device = new ConnectableDevice("roku", "127.0.0.1", "Roku TV", "Roku", "Roku TV");
        device.addService(new RokuService("127.0.0.1", 8060));
        RokuRemoteHelper.connect("127.0.0.1");
        CastManager.connectedDevice = device;
        return device;
    }

    /**
     * Selects the apps item in the bottom navigation and idles so the navigation commits, then
     * returns the nav host's primary child fragment cast to AppsFragment; it throws
     * ClassCastException if another screen is shown.
     */
    static AppsFragment openAppsTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_apps);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (AppsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void listsRokuChannelsAndTapLaunchesOnTheTv() throws Exception {
        connectRoku();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppsFragment apps = openAppsTab(main);
        // Three items are a header plus the two server channels in server order, so Netflix is at
        // index 1.
        waitFor(() -> apps.getViewModel().listItems.size() == 3);
        assertEquals("Netflix", ((RokuChannel) apps.getViewModel().listItems.get(1)).getName());
        RecyclerView list = apps.binding.list;
        // The list is measured and laid out by hand so rows get bound;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Position 2 is YouTube, whose id 837 is what the server should record as launched.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        row.itemView.performClick();
        waitFor(() -> "837".equals(roku.activeChannel));

        // Hulu is added only on the server, so the tab shows a fourth item only once the refresh
        // asks the TV again.
        roku.channels.add(new RokuEcpServer.Channel("2285", "appl", "1.0", "Hulu"));
        // SwipeRefreshLayout keeps its listener in the private field mListener, so the test reads
        // it by reflection and calls onRefresh as a swipe would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(apps.binding.refreshLayout)).onRefresh();
        waitFor(() -> apps.getViewModel().listItems.size() == 4);
        // Checking the adapter as well as the view model shows that the new list was also handed
        // to the RecyclerView.
        assertEquals(4, apps.appAdapter.getItemCount());
    }

    @Test
    public void listsWebOsLaunchPointsAndTapLaunchesOnTheTv() throws Exception {
        ConnectSdkTv tv = new ConnectSdkTv(WebOSTVService.ID, "LG TV", 0, 0).start();
        // Launch points are keyed by app id with their titles; after the header, YouTube sits at
        // index 2, and its id is what tv.launchedApp must show after the tap.
        tv.apps.put("netflix", "Netflix");
        tv.apps.put("youtube.leanback.v4", "YouTube");
        try {
            ConnectableDevice device = new ConnectableDevice("lg", "127.0.0.1", "LG TV", "LG", "webOS TV");
            // getHttpPort supplies the port the WebOSTVService connects to.
            device.addService(new WebOSTVService("127.0.0.1", tv.getHttpPort()));
            CastManager.connectedDevice = device;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            AppsFragment apps = openAppsTab(main);
            waitFor(() -> apps.getViewModel().listItems.size() == 3);
            assertEquals("YouTube", ((LGApp) apps.getViewModel().listItems.get(2)).getTitle());
            row(apps, 2).itemView.performClick();
            waitFor(() -> "youtube.leanback.v4".equals(tv.launchedApp));
        } finally {
            // This server is not covered by stopTv, so it is stopped here even when an assertion
            // fails.
            tv.stop();
        }
    }

    @Test
    public void samsungPullToRefreshListsAnAppNewlyInstalledOnTheTv() throws Exception {
        SamsungRemoteServer tv = new SamsungRemoteServer(8001);
        // With one app on the TV, the list is a header plus YouTube, two items.
        tv.apps.add(new SamsungRemoteServer.App("111299001912", 2, "YouTube", "/icons/youtube.png", null));
        tv.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            AppsFragment apps = openAppsTab(main);
            // The device arrives through onDeviceSelected while the tab is already showing, so the
            // tab must fill itself after it opens.
            main.onDeviceSelected(new ConnectableDevice("samsung", "127.0.0.1", "Samsung TV", "Samsung", "QE55"));
            waitFor(() -> apps.getViewModel().listItems.size() == 2);

            tv.apps.add(new SamsungRemoteServer.App("3201907018807", 2, "Netflix", "/icons/netflix.png", null));
            // The spinner is turned on as a real pull would, so the later assertFalse shows that
            // the tab turns it off once the new list arrives.
            apps.binding.refreshLayout.setRefreshing(true);
            pullToRefresh(apps);
            waitFor(() -> apps.getViewModel().listItems.size() == 3);
            assertEquals("Netflix", ((SsApp) apps.getViewModel().listItems.get(2)).getName());
            assertEquals(3, apps.appAdapter.getItemCount());
            assertFalse(apps.binding.refreshLayout.isRefreshing());
        } finally {
            // The Samsung session is torn down before its server stops.
            CastManager.disconnect();
            tv.stop();
        }
    }

    @Test
    public void fireTvAppsAreAskedOfTheTvOnFirstOpenAndATapStartsThePackageOverAdb() throws Exception {
        FireTvAdbServer tv = new FireTvAdbServer(5555);
        tv.packages.add("org.videolan.vlc");
        tv.start();
        // ShellOutputHandler.apps is static, so it is cleared to keep packages read in an earlier
        // test out of the expected two items.
        ShellOutputHandler.apps.clear();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            ConnectableDevice device = new ConnectableDevice("firetv", "127.0.0.1", "Fire TV", "Amazon", "AFTMM");
            device.addService(new DeviceService("FireTV", "127.0.0.1", 5555));
            // The session starts before the tab opens, so the first open must ask the TV for its
            // packages: a header plus org.videolan.vlc.
            main.startDeviceSession(device);
            AppsFragment apps = openAppsTab(main);
            waitFor(() -> apps.getViewModel().listItems.size() == 2);
            assertEquals("org.videolan.vlc", ((FireTVApp) apps.getViewModel().listItems.get(1)).getPackageName());
            row(apps, 1).itemView.performClick();
            // tv.started records the packages the server was asked to start.
            waitFor(() -> tv.started.contains("org.videolan.vlc"));
        } finally {
            CastManager.disconnect();
            tv.stop();
        }
    }

    /**
     * Calls the refresh listener through reflection, the same way as in the first test, and leaves
     * the spinner state to the caller.
     */
    static void pullToRefresh(AppsFragment apps) throws ReflectiveOperationException {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(apps.binding.refreshLayout)).onRefresh();
    }

    /**
     * Lays the list out again on each call, so rows are bound after the list has changed; it
     * returns null for a position beyond the laid-out area.
     */
    static RecyclerView.ViewHolder row(AppsFragment apps, int position) {
        RecyclerView list = apps.binding.list;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The cast to RokuChannelViewHolder means only Roku channel rows can be starred; a header row
     * throws ClassCastException. The idle lets the list rebuild before the caller asserts.
     */
    static void star(AppsFragment apps, int position) {
        ((AppListAdapter.RokuChannelViewHolder) row(apps, position)).binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void starMovesChannelIntoFavouritesKeptAfterRestartAndUnstarRemovesIt() throws Exception {
        connectRoku();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup().visible();
        AppsFragment apps = openAppsTab(first.get());
        waitFor(() -> apps.getViewModel().listItems.size() == 3);
        // Starring YouTube adds a favourites section: favourites header, YouTube, all header,
        // Netflix, YouTube, five items, with YouTube now at index 1.
        star(apps, 2);
        assertEquals(5, apps.getViewModel().listItems.size());
        assertEquals(5, apps.appAdapter.getItemCount());
        assertEquals("YouTube", ((RokuChannel) apps.getViewModel().listItems.get(1)).getName());
        // Favourites are saved as a string under favorite_apps that contains the quoted channel
        // id.
        assertTrue(PreferenceStore.instance.get(String.class, "favorite_apps").contains("\"837\""));
        // The first activity is fully destroyed, so the second one has to rebuild favourites from
        // the saved preference.
        first.pause().stop().destroy();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AppsFragment again = openAppsTab(second);
        waitFor(() -> again.getViewModel().listItems.size() == 5);
        RokuChannel favourite = (RokuChannel) again.getViewModel().listItems.get(1);
        assertEquals("837", favourite.getId());
        assertTrue(favourite.isFavorite());

        // Unstarring the only favourite drops its section, so the list is back to three, and the
        // favorite_apps key is removed entirely.
        star(again, 1);
        assertEquals(3, again.getViewModel().listItems.size());
        assertEquals(3, again.appAdapter.getItemCount());
        // This checks the adapter attached to the RecyclerView, not only the fragment's appAdapter
        // field.
        assertEquals(3, again.binding.list.getAdapter().getItemCount());
        assertFalse(PreferenceStore.instance.preferences.contains("favorite_apps"));
    }

    @Test
    public void thirdFavouriteAsksForUpgradeWhenForcedAndNotPremium() throws Exception {
        // Hulu is added before connecting, so the tab shows a header plus three channels, four
        // items.
        roku.channels.add(new RokuEcpServer.Channel("2285", "appl", "1.0", "Hulu"));
        connectRoku();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // forceUpgrade is turned on before the tab opens and stays on for the first three stars.
        RemoteConfig2.holder.getInstance().forceUpgrade = true;
        AppsFragment apps = openAppsTab(main);
        waitFor(() -> apps.getViewModel().listItems.size() == 4);
        // Starring Netflix gives favourites header, Netflix, all header, Netflix, YouTube, Hulu;
        // position 4 is then YouTube, which makes two favourites.
        star(apps, 1);
        star(apps, 4);
        assertEquals(2, apps.getViewModel().favoriteItems.size());
        // favourites header, YouTube, Netflix, all header, Netflix, YouTube, Hulu
        star(apps, 6);
        // The third star is refused: the count stays at two and the upgrade screen is started
        // instead.
        assertEquals(2, apps.getViewModel().favoriteItems.size());
        Intent upgrade = shadowOf(main).getNextStartedActivity();
        assertTrue(upgrade.getComponent().getClassName().contains("UpgradePremium"));

        RemoteConfig2.holder.getInstance().forceUpgrade = false;
        // With forceUpgrade off the same tap on Hulu succeeds, and Hulu, the newest favourite,
        // goes to the top at index 1.
        star(apps, 6);
        assertEquals(3, apps.getViewModel().favoriteItems.size());
        assertEquals("Hulu", ((RokuChannel) apps.getViewModel().listItems.get(1)).getName());
    }
}
