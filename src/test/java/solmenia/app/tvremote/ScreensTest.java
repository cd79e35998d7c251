/*
 * Lays out real screens at 411x891dp, xxhdpi, with native graphics so that views get real pixel
 * sizes, then checks each control with assertUsable. A usable control has a word, is over 40 px on
 * each side, lies fully on screen once any ScrollView has brought it into view, and, for an image
 * key, receives a touch at its middle. The tests cover the upgrade screen's buttons and every key
 * found in the Roku and LG remote layouts. The gallery test checks that photo tiles stay square
 * before and after their pictures load.
 */
package solmenia.app.tvremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.RokuService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.cast.CastManager;
import app.media.PreferenceStore;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.casting.PhotoGalleryTest;
import solmenia.app.tvremote.casting.WithConnectedTv;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.fragments.gallery.AllMediaFragment;

/** Screens as a user sees them on a 411x891dp phone: every control at a usable size, on screen or scrolled to, with a word that a touch passes through to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ScreensTest extends WithConnectedTv {

    @After
    public void forgetStore() {
        // the next test is a new process: its application makes its own store
        PreferenceStore.instance = null;
    }

    @Test
    public void upgradeScreenShowsItsThreeChoices() {
        MainActivity main = start();
        // Clears earlier started activities so the next one read is the upgrade screen opened by
        // the menu item.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).clickMenuItem(R.id.menu_upgrade);
        // Built from the intent main started, and made visible so it is laid out and measured.
        Activity screen = Robolectric.buildActivity(UpgradePremiumActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.btn_trial, R.id.btn_monthly, R.id.btn_onetime, R.id.btn_close}) {
            assertUsable(screen.findViewById(id));
        }
    }

    @Test
    public void everyKeyOfTheRokuAndTheLgRemoteIsUsable() throws Exception {
        assertKeysUsable(start(), "lg");
        ConnectableDevice roku = new ConnectableDevice("roku", "127.0.0.1", "Roku TV", "Roku", "Roku TV");
        roku.addService(new RokuService("127.0.0.1", 8060));
        // Set directly before the second main screen is built, so its remote tab lays out the Roku
        // keys.
        CastManager.connectedDevice = roku;
        assertKeysUsable(start(), "roku");
    }

    @Test
    public void galleryTilesKeepOneSizeBeforeAndAfterTheirPicturesLoad() throws Exception {
        // PhotoGalleryTest.photo adds the two pictures the grid is expected to list.
        PhotoGalleryTest.photo("tall.png", 20, 300, 300);
        PhotoGalleryTest.photo("wide.png", 300, 20, 20);
        MainActivity main = start();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_casts);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment photos = current(main);
        RecyclerView grid = null;
        for (Fragment page : photos.getChildFragmentManager().getFragments()) {
            // The photo screen hosts child fragments; the grid is taken from its AllMediaFragment
            // page.
            if (page instanceof AllMediaFragment) grid = ((AllMediaFragment) page).binding.recyclerView;
        }
        RecyclerView tiles = grid;
        long end = System.currentTimeMillis() + 5000;
        // Media loads asynchronously, so this waits up to 5 s for at least two items; the test
        // goes on after the deadline either way.
        while ((tiles.getAdapter() == null || tiles.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // square tiles, whatever the pictures' shapes, before and after they load
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 2; i++) {
                View tile = tiles.getChildAt(i);
                assertTrue(tile.getHeight() > 0);
                // Width and height must agree within 2 px.
                assertEquals(tile.getWidth(), tile.getHeight(), 2);
            }
            // The 1.5 s pause and idle let the pictures finish loading before the second pass.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MainActivity start() {
        // visible() attaches the window so the views are measured and laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment current(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Each visible key of the remote tab's shown layout: a word, non-zero size, on screen once scrolled to. */
    private static void assertKeysUsable(MainActivity main, String brand) {
        List<View> keys = new ArrayList<>();
        collectKeys(current(main).getView(), keys);
        // At least 15 keys; the message gives the brand and the count found.
        assertTrue(brand + " keys " + keys.size(), keys.size() >= 15);
        for (View key : keys) {
            assertUsable(key);
        }
    }

    private static void collectKeys(View view, List<View> keys) {
        // A hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // Button, ImageButton and SegmentedButton count as keys, and their children are not
        // searched.
        if (view instanceof Button || view instanceof ImageButton || view instanceof com.addisonelliott.segmentedbutton.SegmentedButton) {
            keys.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectKeys(((ViewGroup) view).getChildAt(i), keys);
        }
    }

    private static void assertUsable(View control) {
        // A control with no id is labelled with the nav_view entry name, only so the message has a
        // name.
        String name = control.getClass().getSimpleName() + " " + control.getResources().getResourceEntryName(control.getId() == View.NO_ID ? R.id.nav_view : control.getId());
        assertTrue(name + " has no word", word(control).length() > 0);
        // More than 40 px on each side; at xxhdpi's 3x density that is more than about 13.3 dp.
        assertTrue(name + " is " + control.getWidth() + "x" + control.getHeight(), control.getWidth() > 40 && control.getHeight() > 40);
        // Walks up from the control's parent; for each ScrollView ancestor it asks for the
        // control's full bounds on screen at once, then idles so the scroll applies.
        for (View parent = (View) control.getParent(); parent.getParent() instanceof View; parent = (View) parent.getParent()) {
            if (parent instanceof ScrollView) {
                control.requestRectangleOnScreen(new android.graphics.Rect(0, 0, control.getWidth(), control.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        android.graphics.Rect shown = new android.graphics.Rect();
        // The visible rect must equal the control's full size, so a partly clipped control fails.
        assertTrue(name + " off screen", control.getGlobalVisibleRect(shown)
                && shown.width() == control.getWidth() && shown.height() == control.getHeight());
        if (!(control instanceof ImageButton)) return;
        // a touch on an image key's middle, where its word lies, reaches the key
        List<MotionEvent> got = new ArrayList<>();
        // The listener logs each event and returns false, because add gives true and "&& false"
        // turns it to false, so the control's own touch handling still runs.
        control.setOnTouchListener((v, event) -> got.add(event) && false);
        View window = control.getRootView();
        long now = SystemClock.uptimeMillis();
        // DOWN then CANCEL are sent at the window root at the centre of the shown rect; if both
        // reach the control, no view above it takes the touch, and CANCEL ends the gesture without
        // a click.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, shown.exactCenterX(), shown.exactCenterY(), 0));
        control.setOnTouchListener(null);
        assertEquals(name + " gets no touch on it", 2, got.size());
    }

    /** A control's own text, or for an image key the label laid on it. */
    private static CharSequence word(View control) {
        // Button is a TextView, so buttons give their own text; otherwise it looks for a visible
        // non-Button TextView sibling in the same parent, returning "" if there is none.
        if (control instanceof TextView) return ((TextView) control).getText();
        ViewGroup parent = (ViewGroup) control.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View label = parent.getChildAt(i);
            if (label instanceof TextView && label.getVisibility() == View.VISIBLE && !(label instanceof Button)) return ((TextView) label).getText();
        }
        return "";
    }
}
