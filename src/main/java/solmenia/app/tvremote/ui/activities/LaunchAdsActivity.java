/*
 * Entry screen that hands off to MainActivity. onCreate sets the layout, builds an AppOpenManager
 * from the application instance, starts MainActivity and finishes. onResume asks the manager to
 * load an ad only for users who are not premium and are online, then starts MainActivity and
 * finishes again.
 */
package solmenia.app.tvremote.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.Utils2;
import androidx.appcompat.app.AppCompatActivity;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.PremiumStore;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AppOpenManager;

import app.util.NetworkState;

public final class LaunchAdsActivity extends AppCompatActivity {
    public static final int $stable = 0;
    public AppOpenManager appOpenManager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launch_ads);
        // Built here because onResume, which runs after onCreate, dereferences this field.
        appOpenManager = new AppOpenManager(RemoteApplication.instance);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad load is skipped for premium users and when offline; the hand-off below runs in
        // every case.
        if (!Utils2.isPremium(PremiumStore.Companion)) {
            if (NetworkState.Companion.isOnline()) {
                appOpenManager.loadAd();
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
