/*
 * Drives MainActivity under Robolectric to check the casts tab. Each of six source buttons must
 * open its own destination and come back. The tab's label colour must follow the TV held in
 * CastManager's static session fields. The main looper is idled after each click, navigation or
 * session change, so queued UI work has run before every assertion.
 */
package solmenia.app.tvremote.casting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.RokuService;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.SourceMenuBindingImpl;
import app.cast.CastManager;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;

/** The casts tab: each entry of its menu opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CastsMenuTest {

    @Test
    public void eachMenuEntryOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        // Each pair holds a button id and the id of the destination that button must open.
        int[][] entries = {
                {R.id.btn_mirror, R.id.screen_mirror_fragment},
                {R.id.btn_photo, R.id.photos_fragment},
                {R.id.btn_video, R.id.videos_fragment},
                {R.id.btn_audio, R.id.audios_fragment},
                {R.id.btn_image_online, R.id.image_online_fragment},
                {R.id.btn_iptv, R.id.iptv_fragment},
        };
        for (int[] entry : entries) {
            // The tab is reselected each round because the previous entry's screen replaced the
            // casts destination. Asserting that casts is current before the click makes a failure
            // point at the tab rather than the button.
            BottomNavigationView tabs = main.findViewById(R.id.nav_view);
            tabs.setSelectedItemId(R.id.navigation_casts);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.navigation_casts, nav.getCurrentDestination().getId());
            main.findViewById(entry[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Resource entry names are compared instead of raw ids: the message names the button,
            // and a mismatch prints readable destination names.
            assertEquals(main.getResources().getResourceEntryName(entry[0]),
                    main.getResources().getResourceEntryName(entry[1]),
                    main.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
            // Popping back returns to the casts destination, so the next button can be found.
            nav.popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void openCastsTabTakesTheColourOfEachConnectedTv() {
        // CastManager's session fields are static and survive earlier tests, so they are reset
        // before the activity reads them for the first colour.
        CastManager.connectedDevice = null;
        CastManager.isLgSession = false;
        CastManager.isFireTvSession = false;
        CastManager.isHisenseSession = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.navigation_casts);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The label is reached through the nav host's primary navigation fragment, which is the
        // CastsFragment shown by the tab, and then through its binding.
        TextView label = ((SourceMenuBindingImpl) ((CastsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding).textLabel1;
        assertEquals(main.getColor(R.color.colorPrimary), label.getCurrentTextColor());

        ConnectableDevice roku = new ConnectableDevice("roku-1", "127.0.0.1", "Living Room Roku", "Roku", "Roku TV");
        roku.addService(new RokuService("127.0.0.1", 8060));
        // A session on a device that holds a RokuService switches the label to the Roku primary
        // colour; CastManager.disconnect then brings back the default colour.
        main.startDeviceSession(roku);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getColor(R.color.colorPrimaryRoku), label.getCurrentTextColor());

        CastManager.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getColor(R.color.colorPrimary), label.getCurrentTextColor());
    }
}
