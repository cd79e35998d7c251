/*
 * Holds a color resource ID in LiveData and, when updateColor is called, replaces it with one
 * picked from CastManager's device and session checks. The checks run in a fixed order, so a
 * session matching several checks gets the color of the earliest one. With no match the color
 * returns to colorPrimary.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.cast.CastManager;
import solmenia.android.tv.remote.R;

public final class RemoteColorViewModel extends ViewModel {

    public MutableLiveData<Integer> color;

    public RemoteColorViewModel() {
        super();
        color = new MutableLiveData<>(R.color.colorPrimary);
    }

    public final void updateColor() {
        int res;
        // Example: if the first two checks fail and isSamsungDevice is true, res becomes
        // colorPrimarySamsung. setValue requires the main thread, so call this method from it.
        if (CastManager.isChromecastDevice()) {
            res = R.color.colorPrimaryRoku;
        } else if (CastManager.isRokuDevice()) {
            res = R.color.colorPrimaryFireTV;
        } else if (CastManager.isSamsungDevice()) {
            res = R.color.colorPrimarySamsung;
        } else if (CastManager.isAirPlayDevice()) {
            res = R.color.colorPrimaryLG;
        } else if (CastManager.isLgSession) {
            res = R.color.colorPrimarySony;
        } else if(CastManager.isFireTvSession) {
            res = R.color.colorPrimaryGarralia;
        } else if(CastManager.isHisenseSession){
            res = R.color.colorPrimaryAndroidTV;
        } else {
            res = R.color.colorPrimary;
        }
        color.setValue(res);
    }
}
