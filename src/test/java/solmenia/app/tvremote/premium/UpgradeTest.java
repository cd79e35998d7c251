/*
 * Robolectric tests of the premium upgrade offer and its three screens, built on WithBilling's app
 * start where the billing client cannot reach Play. upgradeFromMenu builds a visible MainActivity,
 * sets the design type and close-button delay on the RemoteConfig2 singleton, clicks the upgrade
 * menu item and returns the intent that click started. Each test builds the screen from that
 * intent and checks prices, the close button, back presses and what choosing a plan does.
 * resetConfig restores the two changed fields after every test because the config object is
 * shared.
 */
package solmenia.app.tvremote.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.media.PreferenceStore;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.helpers.RemoteConfig2;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;

/** The upgrade prompt at start, the three upgrade screens, and the purchase signature check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class UpgradeTest extends WithBilling {
    @After
    public void resetConfig() {
        RemoteConfig2 config = RemoteConfig2.holder.getInstance();
        // Restores design 1 and no close delay, the values the one-argument upgradeFromMenu
        // passes, because RemoteConfig2 is a process-wide singleton.
        config.upgradeDesignType = 1;
        config.closeButtonSeconds = 0;
    }

    private static Intent upgradeFromMenu() {
        return upgradeFromMenu(1, 0);
    }

    /** The remote values are set after the start, whose config fetch gives every field its default. */
    private static Intent upgradeFromMenu(long designType, long closeButtonSeconds) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RemoteConfig2.holder.getInstance().upgradeDesignType = designType;
        RemoteConfig2.holder.getInstance().closeButtonSeconds = closeButtonSeconds;
        // Clearing started activities drops any upgrade offer start-up queued, so the returned
        // intent is the one the menu click started.
        shadowOf(main).clearNextStartedActivities();
        // clickMenuItem returns false if the item could not be clicked, which fails here before
        // any intent is read.
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_upgrade));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void freeUserIsOfferedTheUpgradeAtStartPremiumUserIsNot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No activity is started right after start-up; the offer appears only once the looper is
        // advanced one second, so it is delayed.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent offer = shadowOf(main).getNextStartedActivity();
        assertEquals(UpgradePremiumActivity.class.getName(), offer.getComponent().getClassName());

        // no offer while an app-open ad is on screen
        RemoteApplication.Companion.getInstance().isInitialized = true;
        // The application flag is set before this build and cleared after the check, so later
        // activities in this test see it false again.
        MainActivity underAd = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(underAd).getNextStartedActivity());
        RemoteApplication.Companion.getInstance().isInitialized = false;

        // A premium user gets no offer even after the same one-second delay.
        PremiumStore.instance.setPremium(true);
        MainActivity premium = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(premium).getNextStartedActivity());
    }

    @Test
    public void upgradeScreenWithoutPlayHasNoPricesDelaysCloseIgnoresBackAndToastsOnChoice() throws Exception {
        // Design 1 opens UpgradePremiumActivity, and the close button is delayed by 3 seconds.
        Intent intent = upgradeFromMenu(1, 3);
        assertEquals(UpgradePremiumActivity.class.getName(), intent.getComponent().getClassName());
        // Play is absent: the client's connection fails, so no SKU details arrive.
        waitFor(() -> billing.needsReconnect);
        // The screen is built only after the connection has failed, so it cannot have SKU details;
        // it shows a dialog and "..." where prices would be.
        UpgradePremiumActivity screen = Robolectric.buildActivity(UpgradePremiumActivity.class, intent).setup().get();
        AlertDialog noServer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(noServer);
        assertTrue(noServer.isShowing());
        assertEquals("...", screen.binding.oneTimePriceText.getText().toString());
        assertEquals(screen.getString(R.string.price_monthly, "..."), screen.binding.monthlyPriceText.getText().toString());

        assertEquals(View.INVISIBLE, screen.binding.closeButton.getVisibility());
        // The close button is still invisible at 2900 ms and visible after another 100 ms,
        // matching the configured 3 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.INVISIBLE, screen.binding.closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, screen.binding.closeButton.getVisibility());

        // Back is ignored on this screen, while the close button finishes it with RESULT_OK.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // Choosing the one-time plan without details shows the check-internet toast instead of
        // starting a purchase.
        screen.findViewById(R.id.btn_onetime).performClick();
        assertEquals(screen.getString(R.string.please_check_internet), ShadowToast.getTextOfLatestToast());
        screen.binding.closeButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void designTwoAndThreeOpenTheirScreensAndToastWithoutDetails() {
        // Design 2 maps to UpgradePremiumOptionsActivity and design 3 to
        // UpgradePremiumSwitchActivity; like design 1, both toast when there are no details and
        // ignore back.
        Intent options = upgradeFromMenu(2, 0);
        assertEquals(UpgradePremiumOptionsActivity.class.getName(), options.getComponent().getClassName());
        UpgradePremiumOptionsActivity optionsScreen = Robolectric.buildActivity(UpgradePremiumOptionsActivity.class, options).setup().get();
        optionsScreen.binding.continueButton.performClick();
        assertEquals(optionsScreen.getString(R.string.please_check_internet), ShadowToast.getTextOfLatestToast());
        optionsScreen.onBackPressed();
        assertFalse(optionsScreen.isFinishing());

        // Resetting toasts keeps the second toast check from passing on the options screen's
        // toast.
        ShadowToast.reset();
        Intent switchIntent = upgradeFromMenu(3, 0);
        assertEquals(UpgradePremiumSwitchActivity.class.getName(), switchIntent.getComponent().getClassName());
        UpgradePremiumSwitchActivity switchScreen = Robolectric.buildActivity(UpgradePremiumSwitchActivity.class, switchIntent).setup().get();
        switchScreen.binding.confirmButton.performClick();
        assertEquals(switchScreen.getString(R.string.please_check_internet), ShadowToast.getTextOfLatestToast());
        switchScreen.onBackPressed();
        assertFalse(switchScreen.isFinishing());
    }

    @Test
    public void knownPriceIsShownAndItsChoiceLaunchesTheBillingFlow() throws Exception {
        // SKU details handed in by the test, as Play would send them
        SkuDetails onetime = new SkuDetails("{\"productId\":\"onetime\",\"type\":\"inapp\",\"price\":\"$1.99\","
                + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"title\":\"Premium\"}");
        // The details go straight into the client's map under "onetime" so the screen finds a
        // price without Play; the finally block clears the map so later tests see none.
        billing.skuDetailsMap.put("onetime", onetime);
        try {
            UpgradePremiumActivity screen = Robolectric.buildActivity(UpgradePremiumActivity.class, upgradeFromMenu()).setup().get();
            assertEquals("$1.99", screen.binding.oneTimePriceText.getText().toString());
            ShadowLog.clear();
            screen.findViewById(R.id.btn_onetime).performClick();
            // The launch fails because the client never connected. The failure shows up as an
            // analytics event, and no toast appears, unlike the case with no details.
            shadowOf(Looper.getMainLooper()).idle();
            // the client is not connected, so the flow it launches fails at once
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                    .anyMatch(log -> log.msg.startsWith("event zz_launch_billing_failed")));
            assertNull(ShadowToast.getLatestToast());
        } finally {
            billing.skuDetailsMap.clear();
        }
    }

    @Test
    public void purchaseWithAnySignatureIsRefusedAndUserStaysFree() throws Exception {
        UpgradePremiumActivity screen = Robolectric.buildActivity(UpgradePremiumActivity.class, upgradeFromMenu()).setup().get();
        // the purchase query started on resume finds nothing and marks the user free
        waitFor(() -> PremiumStore.instance.cached);
        // The cached flag shows the purchase query started on resume has finished. A fresh
        // PremiumStore then makes the wait below depend only on this purchase.
        PremiumStore.instance = new PremiumStore();

        // The purchase carries an arbitrary signature, and the test expects the signature check to
        // reject it.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"solmenia.android.tv.remote\","
                + "\"productId\":\"onetime\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token\","
                + "\"acknowledged\":false}", "c2lnbmF0dXJl");
        // Calling onPurchasesUpdated directly with an OK result delivers the purchase the way a
        // completed checkout would.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        waitFor(() -> PremiumStore.instance.cached);
        // After the rejection, the store, the stored upgraded_premium preference and the premium
        // LiveData must all stay false, and the upgrade screen must stay open.
        assertFalse(PremiumStore.instance.isPremium());
        assertFalse(PreferenceStore.instance.get(Boolean.TYPE, "upgraded_premium"));
        assertEquals(Boolean.FALSE, billing.premium.getValue());
        assertFalse(screen.isFinishing());
    }
}
