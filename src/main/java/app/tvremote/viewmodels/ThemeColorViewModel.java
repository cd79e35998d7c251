/*
 * Keeps the theme color resource for the current cast session; it stays colorPrimary until
 * updateThemeColor is called.
 */
package app.tvremote.viewmodels;

import app.cast.CastManager;

import solmenia.android.tv.remote.R;

public final class ThemeColorViewModel extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.MutableLiveData<Integer> colorRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.color.colorPrimary));

    public final void updateThemeColor() {
        // The checks run in order and the first one that holds picks the color, so a session
        // matching two checks gets the earlier one's color; if none holds, colorPrimary is set.
        // setValue needs the main thread.
        this.colorRes.setValue(CastManager.isChromecastDevice() ? Integer.valueOf(R.color.colorPrimaryRoku) : CastManager.isRokuDevice() ? Integer.valueOf(R.color.colorPrimaryFireTV) : CastManager.isSamsungDevice() ? Integer.valueOf(R.color.colorPrimarySamsung) : CastManager.isAirPlayDevice() ? Integer.valueOf(R.color.colorPrimaryLG) : CastManager.isLgSession ? Integer.valueOf(R.color.colorPrimarySony) : CastManager.isFireTvSession ? Integer.valueOf(R.color.colorPrimaryGarralia) : CastManager.isHisenseSession ? Integer.valueOf(R.color.colorPrimaryAndroidTV) : Integer.valueOf(R.color.colorPrimary));
    }
}
