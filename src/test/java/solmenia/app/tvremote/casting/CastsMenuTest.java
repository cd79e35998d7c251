package solmenia.app.tvremote.casting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;

/** The casts tab: each entry of its menu opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CastsMenuTest {

    @Test
    public void eachMenuEntryOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        int[][] entries = {
                {R.id.btn_mirror, R.id.screen_mirror_fragment},
                {R.id.btn_photo, R.id.photos_fragment},
                {R.id.btn_video, R.id.videos_fragment},
                {R.id.btn_audio, R.id.audios_fragment},
                {R.id.btn_image_online, R.id.image_online_fragment},
                {R.id.btn_iptv, R.id.iptv_fragment},
        };
        for (int[] entry : entries) {
            BottomNavigationView tabs = main.findViewById(R.id.nav_view);
            tabs.setSelectedItemId(R.id.navigation_casts);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.navigation_casts, nav.getCurrentDestination().getId());
            main.findViewById(entry[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main.getResources().getResourceEntryName(entry[0]),
                    main.getResources().getResourceEntryName(entry[1]),
                    main.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
            nav.popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
