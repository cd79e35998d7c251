/*
 * Holds ad and subscription settings with built-in defaults, and overwrites them from Firebase
 * Remote Config when fetchValues is called. The constructor, run once through InstanceHolder, sets
 * a 600-second minimum fetch interval and registers XML defaults. This class does not fetch or
 * activate values itself; fetchValues only copies the values currently active. AdManager and
 * AppOpenManager read the fields each time they use them.
 */
package solmenia.app.tvremote.helpers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import solmenia.android.tv.remote.R;

public final class RemoteConfig2 {
    public FirebaseRemoteConfig remoteConfig;

    public long upgradeDesignType = 1;
    /**
     * These in-code defaults apply until fetchValues gets past its first check.
     */
    public long triggerAdCount = 10;
    public long fullAdIntervalSeconds = 30;
    public boolean disableSubscribe;
    public boolean forceUpgrade;
    public boolean enableNativeAds;
    public long closeButtonSeconds;

    public boolean showIapWhenAdsFail = true;

    public String appOpenAdId = "YOUR_APP_OPEN_AD_UNIT_ID";

    public String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public String trialSubscriptionId = "sub.yearly.trial";

    public String monthlySubscriptionId = "sub.monthly";

    public final static class InstanceHolder {
        /**
         * Synchronized so that concurrent first calls create only one instance; the static field
         * keeps it for the life of the process.
         */
        public final synchronized RemoteConfig2 getInstance() {
            if (instance == null) {
                instance = new RemoteConfig2();
            }
            return instance;
        }
    }

    public static RemoteConfig2 instance;
    public static final InstanceHolder holder = new InstanceHolder();
    
    public RemoteConfig2() {
        // In a new object remoteConfig is always null at this point, so this block runs on every
        // construction.
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings
                    .Builder()
                    .setMinimumFetchIntervalInSeconds(600)
                    .build();

            var config = remoteConfig;
            if (config != null) {
                config.setConfigSettingsAsync(configSettings);
            }

            config = remoteConfig;
            if (config != null) {
                config.setDefaultsAsync(R.xml.remote_config_defaults);
            }
        }
    }

    public final void fetchValues() {
        var config = remoteConfig;
        var appOpenId = config.getString("androidtv_app_open_ads_id_android");
        // An empty app-open ID makes the method return before any other field is copied, so every
        // setting keeps its earlier value.
        if (appOpenId.length() > 0) {
            appOpenAdId = appOpenId;
        } else {
            return;
        }

        config = remoteConfig;
        var interstitialId = config.getString("androidtv_interstitial_ads_id_android");
        interstitialAdId = interstitialId;


        config = remoteConfig;
        disableSubscribe = config.getBoolean("androidtv_disable_subscribe_android");


        config = remoteConfig;
        // When a key has neither an active nor an XML default value, getLong returns 0. A
        // triggerAdCount of 0 makes showEveryNth trigger on every call, since a count of 1 already
        // exceeds it.
        triggerAdCount = config.getLong("androidtv_number_trigger_ads_android");


        config = remoteConfig;
        // Kept in seconds; AdManager.isIntervalElapsed multiplies it by 1000.
        fullAdIntervalSeconds = config.getLong("androidtv_time_between_full_ads_android");

        config = remoteConfig;
        config.getLong("androidtv_time_between_trigger_iap_android");


        config = remoteConfig;
        showIapWhenAdsFail = config.getBoolean("androidtv_enable_show_iap_when_ads_fail_android");


        config = remoteConfig;
        enableNativeAds = config.getBoolean("androidtv_enable_show_native_ads_android");


        config = remoteConfig;
        forceUpgrade = config.getBoolean("androidtv_force_upgrade_some_feature_android");

        config = remoteConfig;
        var trialSubscription = config.getString("androidtv_trial_subscription_id_android");
        trialSubscriptionId = trialSubscription;

        config = remoteConfig;
        var monthlySubscription = config.getString("androidtv_monthly_subscription_id_android");
        monthlySubscriptionId = monthlySubscription;

        config = remoteConfig;
        upgradeDesignType = config.getLong("androidtv_upgrade_design_type_use_android");

        config = remoteConfig;
        closeButtonSeconds = config.getLong("androidtv_seconds_show_close_button_iap_android");
    }

}
