/*
 * Keeps MainActivity's toolbar and ads area in step with the navigation graph on each destination
 * change. It sets the title and the view model's castControlVisible flag, chooses the ads
 * container visibility per destination, reports a visit to AdManager on the four bottom tabs and
 * finally posts a MainActivityTask to the main looper. The binding must already be initialised,
 * since each visibility branch throws otherwise.
 */
package app.tvremote.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;
import app.binding.MainBinding;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.helpers.RemoteConfig2;
import solmenia.app.tvremote.ui.activities.MainActivity;
import app.util.ViewUtils;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for navigation destination changes and updates MainActivity: the
 * title, the cast-control flag and the visibility of the ads container. On the
 * main tabs it also notifies the AdManager, then posts a short delayed task.
 */
public final class DestinationChangedListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(androidx.navigation.NavController navController, androidx.navigation.NavDestination navDestination, Bundle bundle) {
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(navDestination, "navDestination");
        // The flag is cleared first on every change and set back to true only for the cast control
        // screen, so leaving that screen hides the cast controls.
        mainActivity.getMainViewModel().castControlVisible.setValue(false);
        if (navDestination.getId() == R.id.cast_control_fragment) {
            String title;
            if (bundle != null) {
                // A bundle without a "title" entry falls back to the cast_media string.
                title = bundle.getString("title", mainActivity.getString(R.string.cast_media));
                Intrinsics.checkNotNullExpressionValue(title, "bundle.getString(\n      \u2026                        )");
                mainActivity.onTitleChanged(title);
            } else {
                // Without arguments the connected device's friendly name is used; with no device
                // or no name, the previous title is kept.
                ConnectableDevice device = CastManager.connectedDevice;
                if ((device != null) && device.getFriendlyName() != null) {
                    ConnectableDevice connectedDevice = CastManager.connectedDevice;
                    Intrinsics.checkNotNull(connectedDevice);
                    title = connectedDevice.getFriendlyName();
                    Intrinsics.checkNotNullExpressionValue(title, "RemoteCastHelper.connectedDevice!!.friendlyName");
                    mainActivity.onTitleChanged(title);
                }
            }
            mainActivity.getMainViewModel().castControlVisible.setValue(true);
        } else {
            // Every other destination shows the connected device's name when there is one and
            // otherwise leaves the title unchanged.
            ConnectableDevice device = CastManager.connectedDevice;
            if ((device != null) && device.getFriendlyName() != null) {
                ConnectableDevice connectedDevice = CastManager.connectedDevice;
                Intrinsics.checkNotNull(connectedDevice);
                String friendlyName = connectedDevice.getFriendlyName();
                Intrinsics.checkNotNullExpressionValue(friendlyName, "RemoteCastHelper.connectedDevice!!.friendlyName");
                mainActivity.onTitleChanged(friendlyName);
            }
        }

        int id = navDestination.getId();
        if (id == R.id.navigation_apps) {
            MainBinding binding = mainActivity.binding;
            if (binding == null) {
                // A binding that was never set raises UninitializedPropertyAccessException; the
                // throw null that follows is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RemoteConfig2 remoteConfig = RemoteConfig2.holder.getInstance();
            Intrinsics.checkNotNull(remoteConfig);
            // On the apps tab the container is hidden when native ads are enabled in remote config
            // and shown otherwise; getInstance must not return null here.
            binding.adsContainer.setVisibility(
                    remoteConfig.enableNativeAds ? View.GONE : View.VISIBLE);
        } else if (id == R.id.navigation_remote) {
            Regex diacriticsPattern = ViewUtils.DIACRITICS_PATTERN;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // heightPixels comes from the default display's metrics; for example, 1920 hides the
            // container and 2400 shows it.
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            MainBinding binding = mainActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Hidden on screens up to 1920 px tall
            binding.adsContainer.setVisibility(
                    displayMetrics.heightPixels <= 1920 ? View.GONE : View.VISIBLE);
        } else {
            MainBinding binding = mainActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Any destination other than the apps and remote tabs always shows the ads container.
            binding.adsContainer.setVisibility(View.VISIBLE);
        }

        // Only the apps, casts, remote and settings tabs report to AdManager, and nothing is
        // reported while AdManager.instance is null.
        switch (navDestination.getId()) {
            case R.id.navigation_apps:
            case R.id.navigation_casts:
            case R.id.navigation_remote:
            case R.id.navigation_settings:
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    adManager.showEveryNth(mainActivity, null);
                }
                break;
            default:
                break;
        }

        // The task runs on the main thread 300 ms after every destination change, after the title
        // and visibility updates above.
        new Handler(Looper.getMainLooper()).postDelayed(
                new MainActivityTask(mainActivity, 2), 300L);
    }
}
