package solmenia.app.tvremote.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.e;
import androidx.appcompat.app.AppCompatActivity;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.PremiumStore;

import fb.i_2;

import app.util.NetworkState;

public final class LaunchAdsActivity extends AppCompatActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // MainActivity is started and this activity finishes straight away, right after the layout
        // is set.
        super.onCreate(bundle);
        setContentView(R.layout.activity_launch_ads);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Premium users and offline devices skip the ad branch and go straight to MainActivity, as
        // onCreate does.
        if (!e.k(PremiumStore.Companion)) {
            if (NetworkState.Companion.isOnline()) {
                // The app-open ad manager is not initialized here, so this fails as an uninitialized property.
                i_2.m("appOpenManager");
                throw null;
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
