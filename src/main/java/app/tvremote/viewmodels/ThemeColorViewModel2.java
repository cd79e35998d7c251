/*
 * Holds a color resource ID in LiveData and, when updateColor is called, replaces it with one
 * picked from CastManager's device and session checks. The first check that passes wins, and if
 * none passes the color falls back to the starting colorPrimary.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.cast.CastManager;
import solmenia.android.tv.remote.R;

public final class ThemeColorViewModel2 extends ViewModel{

    public MutableLiveData<Integer> color;

    public ThemeColorViewModel2(){
        super();
        color = new MutableLiveData(R.color.colorPrimary);
    }

    public final void updateColor(){
        int newColor;
        // Example: if only isFireTvSession is true, every earlier check fails and newColor becomes
        // colorPrimaryGarralia. LiveData setValue must be called on the main thread, so this
        // method must be too.
        if (CastManager.isChromecastDevice()) {
            newColor = R.color.colorPrimaryRoku;
        } else if (CastManager.isRokuDevice()) {
            newColor = R.color.colorPrimaryFireTV;
        } else if (CastManager.isSamsungDevice()){
            newColor = R.color.colorPrimarySamsung;
        } else if (CastManager.isAirPlayDevice()){
            newColor = R.color.colorPrimaryLG;
        } else if (CastManager.isLgSession) {
            newColor = R.color.colorPrimarySony;
        } else if(CastManager.isFireTvSession) {
            newColor = R.color.colorPrimaryGarralia;
        } else if(CastManager.isHisenseSession){
            newColor = R.color.colorPrimaryAndroidTV;
        } else {
            newColor = R.color.colorPrimary;
        }
        color.setValue(newColor);
    }
}
