/*
 * Robolectric tests of the settings tab and of AdManager for a user without premium.
 * openSettingsTab, also used by other test classes in this package, selects the settings item in
 * the bottom navigation and returns the fragment the nav host shows. The settings tests click its
 * bound views and check the stored preference or the started intents. The ad tests set
 * RemoteConfig2 fields directly on the shared singleton, drive an AdManager with a null activity
 * and count callbacks through Calls.
 */
package solmenia.app.tvremote.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.media.PreferenceStore;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.fragments.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.helpers.RemoteConfig2;
import solmenia.app.tvremote.ui.activities.MainActivity;

/** Ads for a free user (cadence, interval, the no-ad path) and remote config's defaults at start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PremiumTest {

    /**
     * Counts each AdCloseListener callback so a test can tell which path an ad request took: iap
     * for the upgrade fallback, closed for the normal close.
     */
    static final class Calls implements AdManager.AdCloseListener {
        int iap;
        int closed;

        @Override
        public void showIapFallback() {
            iap++;
        }

        @Override
        public void onAdClosed() {
            closed++;
        }
    }

    /**
     * The looper is idled after selecting the item so the navigation has run before the nav host's
     * primary child fragment is read and cast to SettingsFragment.
     */
    static SettingsFragment openSettingsTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void settingsTabTogglesVibrationAndItPersists() {
        // Clearing the static store before each activity build means later reads use the store the
        // new activity sets up; the second build below repeats this to show the setting survived.
        PreferenceStore.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = openSettingsTab(main);
        boolean wasChecked = settings.binding.checkBox.isChecked();
        settings.binding.checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // disable_vibrate is the inverse of the box, so after a click it equals the box's old
        // state: a checked box becomes unchecked and stores true.
        assertEquals(wasChecked, PreferenceStore.instance.get(Boolean.TYPE, "disable_vibrate"));
        assertEquals(!wasChecked, settings.binding.checkBox.isChecked());
        PreferenceStore.instance = null;
        // A second activity, built after the static store is cleared again, must show the toggled
        // state, which proves it was persisted. A click there stores the opposite value again.
        SettingsFragment again = openSettingsTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(!wasChecked, again.binding.checkBox.isChecked());
        again.binding.checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!wasChecked, PreferenceStore.instance.get(Boolean.TYPE, "disable_vibrate"));
        assertEquals(wasChecked, again.binding.checkBox.isChecked());
    }

    @Test
    public void shareContactAndRateStartTheirIntents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = openSettingsTab(main);
        // Clearing first makes each getNextStartedActivity below return the intent from the click
        // just before it, not one started while the activity was being built.
        shadowOf(main).clearNextStartedActivities();
        settings.binding.shareButton.performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        settings.binding.contactButton.performClick();
        // The contact intent arrives wrapped in the started intent, so its SENDTO action is read
        // from the EXTRA_INTENT extra.
        Intent contact = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        settings.binding.rateButton.performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market", rate.getData().getScheme());
    }

    @Test
    public void remoteConfigDefaultsReachTheFieldsAtStart() {
        // Each field is set away from its default before the activity is built, so the asserts
        // pass only if start-up overwrote every one; for example, triggerAdCount goes from 3 to
        // 10.
        RemoteConfig2 config = RemoteConfig2.holder.getInstance();
        config.appOpenAdId = "";
        config.showIapWhenAdsFail = false;
        config.triggerAdCount = 3;
        config.trialSubscriptionId = "";
        Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("YOUR_APP_OPEN_AD_UNIT_ID", config.appOpenAdId);
        assertTrue(config.showIapWhenAdsFail);
        assertEquals(10, config.triggerAdCount);
        assertEquals("sub.yearly.trial", config.trialSubscriptionId);
    }

    @Test
    public void showEveryNthTriesAnAdOnEveryEleventhCallOnly() {
        RemoteConfig2 config = RemoteConfig2.holder.getInstance();
        // With triggerAdCount at 10 and the upgrade fallback off, the first ten calls fire no
        // callback. The eleventh fires onAdClosed once and resets adCounter to 0.
        config.triggerAdCount = 10;
        config.showIapWhenAdsFail = false;
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication());
        Calls calls = new Calls();
        for (int i = 0; i < 10; i++) {
            manager.showEveryNth(null, calls);
        }
        assertEquals(0, calls.closed + calls.iap);
        manager.showEveryNth(null, calls);
        assertEquals(1, calls.closed);
        assertEquals(0, manager.adCounter);
    }

    @Test
    public void intervalMustElapseSinceLastShown() {
        RemoteConfig2 config = RemoteConfig2.holder.getInstance();
        config.fullAdIntervalSeconds = 30;
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication());
        // A new manager reports the interval as elapsed, and markShown makes it not elapsed.
        // Moving lastShownTime back exactly 30000 ms, the configured 30 seconds, makes it elapsed
        // again, so the boundary itself counts as elapsed.
        assertTrue(manager.isIntervalElapsed());
        manager.markShown();
        assertFalse(manager.isIntervalElapsed());
        manager.lastShownTime = System.currentTimeMillis() - 30_000;
        assertTrue(manager.isIntervalElapsed());
    }

    @Test
    public void noAdLoadedOffersUpgradeWhenFlagOnElseCloses() {
        RemoteConfig2 config = RemoteConfig2.holder.getInstance();
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication());
        Calls calls = new Calls();
        // With no interstitial loaded, iap and closed each end at exactly 1 over the two calls.
        // iap does not grow once the flag is off, so the fallback is offered only while the flag
        // is on.
        config.showIapWhenAdsFail = true;
        manager.showInterstitial(null, true, calls);
        assertEquals(1, calls.iap);
        config.showIapWhenAdsFail = false;
        manager.showInterstitial(null, true, calls);
        assertEquals(1, calls.iap);
        assertEquals(1, calls.closed);
    }
}
