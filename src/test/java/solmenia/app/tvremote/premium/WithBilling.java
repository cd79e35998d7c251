package solmenia.app.tvremote.premium;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.helpers.PremiumStore;

/** The app started as on a device, so that its billing client is created and connects (to no Play service). */
public abstract class WithBilling {
    protected BillingClientLifecycle billing;

    @Before
    public void startLikeTheApp() {
        // On a device the manifest's startup provider creates ProcessLifecycleOwner before the
        // application; Robolectric creates providers only on demand.
        Robolectric.setupContentProvider(InitializationProvider.class, "solmenia.android.tv.remote.androidx-startup");
        billing = RemoteApplication.Companion.getInstance().getBillingClientLifecycle();
        PremiumStore.instance = new PremiumStore();
    }

    @After
    public void forgetPremium() {
        PremiumStore.instance = null;
    }

    /** Waits up to 5 s, running the main looper between checks. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
