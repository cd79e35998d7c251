/*
 * Sets up the whole process at startup. attachBaseContext installs MultiDex support before other
 * app code runs. onCreate then starts Firebase Analytics, device discovery and the Realm database,
 * adds sample IPTV playlists once, and ties the billing client to network and process lifecycle
 * events. The constructor stores the object in a static field, so helpers such as AdManager and
 * AppOpenManager can reach firebaseAnalytics through Companion.getInstance().
 * getBillingClientLifecycle lazily creates one shared billing client, which both the network
 * observer and the process lifecycle use.
 */
package solmenia.app.tvremote.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.connectsdk.discovery.DiscoveryManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.media.PreferenceStore;

import kotlin.Unit;

import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.models.IPTVPlaylist;

import kotlin.jvm.functions.Function1;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

import multidex.MultiDexHelper;

import app.util.NetworkLiveData;

import app.observers.LambdaObserver;

import storage.PlaylistStorage;

public final class RemoteApplication extends Application implements LifecycleObserver {
    /**
     * Set in the constructor, which the platform runs before attachBaseContext and onCreate, so
     * the field is filled before any activity of the app starts.
     */
    public static RemoteApplication instance;

    /**
     * AppLifecycleListener sets this to true when the process stops; nothing in this file sets it
     * back to false.
     */
    public boolean inBackground;
    public boolean isInitialized;

    public FirebaseAnalytics firebaseAnalytics;

    public RemoteApplication() {
        instance = this;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Install MultiDex support unless the VM already provides it.
        Log.i("MultiDex", "Installing application");
        String message;
        // When the VM already loads multiple dex files, nothing is patched and only the message is
        // logged.
        if (MultiDexHelper.isVmMultidexCapable) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returning here skips the final log line; a missing ApplicationInfo is
                    // treated as "nothing to install" rather than as a failure.
                    return;
                }
                MultiDexHelper.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any other failure is rethrown as an unchecked exception, so startup stops
                // instead of going on without the extra dex files.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    /**
     * Uses double-checked locking on the companion object. The first, unlocked read avoids locking
     * once the client exists, and the second read inside the lock stops two threads from each
     * building a BillingClientLifecycle. The result is kept in BillingClientLifecycle.instance, so
     * every caller gets the same object, including the network callback and the lifecycle
     * registration at the end of onCreate.
     */
    public final BillingClientLifecycle getBillingClientLifecycle() {
        BillingClientLifecycle.Companion companion = BillingClientLifecycle.companion;
        BillingClientLifecycle billingClientLifecycle = BillingClientLifecycle.instance;
        if (billingClientLifecycle == null) {
            synchronized (companion) {
                billingClientLifecycle = BillingClientLifecycle.instance;
                if (billingClientLifecycle == null) {
                    billingClientLifecycle = new BillingClientLifecycle(this);
                    BillingClientLifecycle.instance = billingClientLifecycle;
                }
            }
        }
        return billingClientLifecycle;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Initialize the Firebase Analytics SDK.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics = firebaseAnalytics;

        // Các thiết bị khác sử dụng wifi
        DiscoveryManager.init(getApplicationContext());

        // Init Realm
        synchronized (Realm.class) {
            // Realm.init must run before the RealmConfiguration.Builder below is created, because
            // the builder needs the initialized context.
            Realm.init(this);
        }

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("remotetv.realm");
        builder.schemaVersion(0L);
        RealmConfiguration config = builder.build();
        // Every later default Realm opens the file named here at schema version 0; a schema change
        // needs a higher version or a migration.
        Realm.setDefaultConfiguration(config);

        // Create IPTV Sample
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore preferenceStore = PreferenceStore.instance;
        // The samples are inserted only when this flag reads false. The put at the end of the
        // block sets it to true so later launches skip them. If the process dies after an insert
        // but before that put, the next launch may insert the samples again.
        Object createdIPTVSample = preferenceStore.get(boolean.class, "created_iptv_sample");
        if (!(Boolean) createdIPTVSample) {
            IPTVPlaylist iptvPlaylist1 = new IPTVPlaylist(null, null, null, null, 15, null);
            iptvPlaylist1.setName("Sample1");
            iptvPlaylist1.setUrl("http://gsetechnology.co.uk/sample/gsefile_m3usample.m3u");

            IPTVPlaylist iptvPlaylist2 = new IPTVPlaylist(null, null,null, null,15, null);
            iptvPlaylist2.setName("Sample2");
            iptvPlaylist2.setUrl("https://iptv-org.github.io/iptv/countries/us.m3u");

            IPTVPlaylist iptvPlaylist3 = new IPTVPlaylist(null, null,null, null, 15, null);
            iptvPlaylist3.setName("Sample3");
            iptvPlaylist3.setUrl("http://visearch.net/iptv/sample.m3u");

            PlaylistStorage.insert(iptvPlaylist1);
            PlaylistStorage.insert(iptvPlaylist2);
            PlaylistStorage.insert(iptvPlaylist3);

            // Mark the samples as created
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore();
            }
            PreferenceStore createdStore = PreferenceStore.instance;
            createdStore.put(Boolean.TRUE, "created_iptv_sample");
        }

        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore controlStore = PreferenceStore.instance;
        if (controlStore != null) {
            // Unlike the sample flag, type_control is overwritten with 0 on every launch, so a
            // value stored in an earlier session does not survive a restart.
            controlStore.put(0, "type_control");
        }

        // Reconnect the billing client when the network comes back.
        NetworkLiveData networkLiveData = new NetworkLiveData(getApplicationContext());
        Function1 observer = new Function1() {

            @Override
            public final Object invoke(Object p1) {
                // observeForever has no lifecycle owner, so this callback gets connectivity
                // changes for the life of the process. It reconnects only on a true value, and
                // only when the billing client reports that it needs to.
                Boolean isConnected = (Boolean) p1;
                if (isConnected && getBillingClientLifecycle().needsReconnect) {
                    getBillingClientLifecycle().reconnect();
                }
                return Unit.INSTANCE;
            }
        };
        networkLiveData.observeForever(new LambdaObserver(0, observer));

        // Listen to when app goes background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());

        // Let the billing client follow the process lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(getBillingClientLifecycle());
    }

    /**
     * Static accessor for the instance field; other classes use it to reach the application and
     * its firebaseAnalytics.
     */
    public static final class Companion {
        public static RemoteApplication getInstance() {
            return instance;
        }
    }

    /**
     * Only onStop has a body, and it marks the process as in the background.
     */
    public static final class AppLifecycleListener implements DefaultLifecycleObserver {

        @Override
        public void onStop(LifecycleOwner owner) {
            Companion.getInstance().inBackground = true;
        }

        @Override
        public void onStart(LifecycleOwner owner) {}

        @Override
        public void onResume(LifecycleOwner owner) {}

        @Override
        public void onPause(LifecycleOwner owner) {}
        @Override
        public void onCreate(LifecycleOwner owner) {}

        @Override
        public void onDestroy(LifecycleOwner owner) {}
    }

}
