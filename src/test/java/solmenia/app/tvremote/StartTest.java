/*
 * Runs the launcher activity, follows the intent it starts into the main screen, and checks the
 * bottom navigation: four items, remote first, settings last, remote selected. It also checks that
 * the application stores the sample flag and leaves three IPTV playlists in Realm, and that a
 * second onCreate adds none. The visible view tree is then printed to standard output and drawn to
 * target/start.png.
 */
package solmenia.app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.realm.Realm;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.media.PreferenceStore;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.IPTVPlaylist;
import solmenia.app.tvremote.ui.activities.LaunchAdsActivity;
import solmenia.app.tvremote.ui.activities.MainActivity;

/** The start: the application, the launcher activity, then the main screen on the remote tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartTest {

    @Test
    public void launcherOpensMainScreenOnRemoteTabAndSeedsSamplesOnce() throws Exception {
        LaunchAdsActivity launcher = Robolectric.buildActivity(LaunchAdsActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the launcher's own intent, so any extras it carries reach the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        assertEquals(4, menu.size());
        assertEquals(R.id.navigation_remote, menu.getItem(0).getItemId());
        assertEquals(R.id.navigation_settings, menu.getItem(3).getItemId());
        assertEquals(R.id.navigation_remote, nav.getSelectedItemId());

        assertTrue(PreferenceStore.instance.get(boolean.class, "created_iptv_sample"));
        try (Realm realm = Realm.getDefaultInstance()) {
            // Realm instances are closed by try-with-resources after each count.
            assertEquals(3, realm.where(IPTVPlaylist.class).findAll().size());
        }
        // a second start of the process seeds nothing more
        RuntimeEnvironment.getApplication().onCreate();
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(3, realm.where(IPTVPlaylist.class).findAll().size());
        }

        View root = main.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's measured size, which is non-zero only because the
        // activity was made visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; mkdirs does nothing if target already exists.
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Hidden subtrees are skipped; each line shows the class, the id's resource name (or its
     * number when it has none) and a TextView's quoted text, indented two spaces per level.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("VIEW " + indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
