/*
 * Tests of purchase restore, billing reconnection and the review prompt, run on WithBilling's app
 * start where no Play Store is installed. Each test drives the app through MainActivity or the
 * shared billing client, then waits for a toast, a flag or a log entry. logged() searches
 * Robolectric's captured FirebaseAnalytics log for an event name, which is how the review test
 * sees outcomes it cannot otherwise observe.
 */
package solmenia.app.tvremote.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.cast.CastManager;
import app.media.MediaType;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.helpers.RemoteConfig2;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.castcontrol.CastControlFragment;
import standin.ConnectSdkTv;

/** Restoring purchases without Play, the billing retry after a disconnect, and the review prompt after a cast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class RestoreAndReviewTest extends WithBilling {
    /**
     * Matches any message starting with "event " plus the name, so a name that prefixes another,
     * such as zz_review against zz_review_inapp_completed, matches both.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("event " + event));
    }

    @Test
    public void restoreInSettingsFindsNoPurchaseAndSaysSo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Resetting the toast record means the awaited text must come from the restore click, not
        // from a toast shown during start-up.
        ShadowToast.reset();
        PremiumTest.openSettingsTab(main).binding.restoreButton.performClick();
        String noPurchases = main.getString(R.string.no_purchases_found);
        waitFor(() -> noPurchases.equals(ShadowToast.getTextOfLatestToast()));
        // Premium must stay off both in the PremiumStore singleton and in the billing client's
        // upgraded LiveData.
        assertFalse(PremiumStore.instance.isPremium());
        assertEquals(Boolean.FALSE, billing.getUpgraded().getValue());
    }

    @Test
    public void disconnectRetriesTheConnectionAfterFiveMinutes() throws Exception {
        // Play is absent: the first connection fails at once
        waitFor(() -> billing.needsReconnect);
        // The flag and retry count are cleared after the failed first connection so the checks
        // below see only the effect of this simulated disconnect.
        billing.needsReconnect = false;
        billing.setRetryCount(0);
        billing.onBillingServiceDisconnected();
        // Advancing the clock to one second short of five minutes, plus a short real sleep for
        // other threads, must leave the flag unset, which shows the retry does not run early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).minusSeconds(1));
        Thread.sleep(50);
        assertFalse(billing.needsReconnect);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the final second the reconnect runs and fails again; the test expects
        // needsReconnect to be set and the retry count to read 5.
        waitFor(() -> billing.needsReconnect && billing.getRetryCount() == 5);
    }

    @Test
    public void castAsksForAReviewAndPlayMissingIsLogged() throws Exception {
        // The server is created with 0 for its ports, so the webOS service is pointed at
        // tv.getHttpPort() rather than a fixed number.
        ConnectSdkTv tv = new ConnectSdkTv("webOS TV", "Living room", 0, 0).start();
        try {
            ConnectableDevice device = new ConnectableDevice("tv", "127.0.0.1", "Living room", "LG", "webOS TV");
            device.addService(new WebOSTVService("127.0.0.1", tv.getHttpPort()));
            CastManager.connectedDevice = device;
            File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
            // A small file is written to the app's files directory so the cast has real content to
            // serve.
            Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Set after the activity is built because start-up resets remote config to its
            // defaults; with the fallback off, a missing ad takes the ad-closed path instead of
            // the upgrade screen.
            RemoteConfig2.holder.getInstance().showIapWhenAdsFail = false;
            ShadowLog.clear();
            main.castItems(Collections.singletonList(new MediaItem("clip.mp4", clip.getPath(), null, MediaType.VIDEO)), 0);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            // The cast must first navigate to CastControlFragment; only then is the review outcome
            // awaited.
            assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CastControlFragment);
            // no ad, so the ad-closed path asks Play for the review flow; without the Play Store it fails
            waitFor(() -> logged("zz_reviewinfo_load_failed"));
            // Because the review info fails to load, the completion event must not appear and the
            // activity must stay open.
            assertFalse(logged("zz_review_inapp_completed"));
            assertFalse(main.isFinishing());
        } finally {
            // Runs even when an assert fails: it stops any media server the cast started and
            // clears the static device, so later tests begin with no session.
            if (CastManager.mediaServer != null) CastManager.mediaServer.stop();
            CastManager.connectedDevice = null;
            tv.stop();
        }
    }
}
