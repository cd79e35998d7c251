/*
 * Network callback that posts true to the shared NetworkLiveData when a network reports validated
 * internet capability, and false when a network is lost.
 */
package app.util;

import android.net.NetworkCapabilities;

public final class NetworkCapabilitiesCallback extends android.net.ConnectivityManager.NetworkCallback {
    public final app.util.NetworkLiveData status;
    
    public NetworkCapabilitiesCallback(@org.jetbrains.annotations.NotNull()
    app.util.NetworkLiveData status) {
        super();
        this.status = status;
    }
    
    @java.lang.Override()
    public final void onCapabilitiesChanged(@org.jetbrains.annotations.NotNull()
    android.net.Network network, @org.jetbrains.annotations.NotNull()
    android.net.NetworkCapabilities networkCapabilities) {
        // Only report online once the network has internet and is validated
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // A capability change that lacks either flag posts nothing, so the previous value
            // stays until onLost; each further update for a network that keeps both flags posts
            // true again.
            status.postValue(Boolean.TRUE);
        }
    }
    
    @java.lang.Override()
    public final void onLost(@org.jetbrains.annotations.NotNull()
    android.net.Network network) {
        status.postValue(Boolean.FALSE);
    }
}
