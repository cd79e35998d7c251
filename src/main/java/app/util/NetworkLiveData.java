/*
 * Registers a ConnectivityManager callback when the LiveData gains its first active observer and
 * unregisters it when the last one leaves, so the network is watched only while observed. The
 * callbacks are given this instance and report through the public postValue, which moves the value
 * to the main thread.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.LiveData;

/**
 * Reports whether a network is up while it has observers: the default network's capabilities on
 * API 24 and later, network availability before that.
 */
public final class NetworkLiveData extends LiveData<Boolean> {
    private final ConnectivityManager connectivityManager;
    /**
     * Replaced on each onActive, so onInactive unregisters the callback of the latest
     * registration.
     */
    private ConnectivityManager.NetworkCallback callback;

    public NetworkLiveData(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            callback = new NetworkCapabilitiesCallback(this);
            connectivityManager.registerDefaultNetworkCallback(callback);
        } else {
            callback = new NetworkAvailabilityCallback(this);
            // The request is built with the builder's defaults, so the callback hears of any
            // network matching those default capabilities.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        }
    }

    @Override
    protected void onInactive() {
        connectivityManager.unregisterNetworkCallback(callback);
    }

    @Override
    public void postValue(Boolean value) {
        super.postValue(value);
    }
}
