/*
 * Network callback that posts true to the shared NetworkLiveData when a network becomes available
 * and false when one is lost.
 */
package app.util;

public final class NetworkAvailabilityCallback extends android.net.ConnectivityManager.NetworkCallback {
    public final app.util.NetworkLiveData status;
    
    public NetworkAvailabilityCallback(@org.jetbrains.annotations.NotNull()
    app.util.NetworkLiveData status) {
        super();
        this.status = status;
    }
    
    @java.lang.Override()
    public final void onAvailable(@org.jetbrains.annotations.NotNull()
    android.net.Network network) {
        status.postValue(Boolean.TRUE);
    }
    
    @java.lang.Override()
    public final void onLost(@org.jetbrains.annotations.NotNull()
    android.net.Network network) {
        // False is posted for whichever network is lost; the state of other networks is not
        // checked.
        status.postValue(Boolean.FALSE);
    }
}
