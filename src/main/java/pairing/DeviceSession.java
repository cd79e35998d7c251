/*
 * Wraps a connected TLS socket in an Anymote DeviceAdapter that speaks the remote protocol over
 * the socket's streams. It sends a RemoteConfig with this phone's model, maker and OS release and
 * the app's package and version. The controller stops and clears the adapter under the session
 * lock on disconnect.
 */
package pairing;

import android.os.Build;
import android.util.Log;

import com.google.anymote.common.AnymoteFactory;
import com.google.anymote.common.RemoteConfig;
import com.google.anymote.device.DeviceAdapter;



import java.io.IOException;

import javax.net.ssl.SSLSocket;

public final class DeviceSession {

    public DeviceAdapter deviceAdapter;

    public DeviceSession(SSLSocket sslSocket, String packageName, String versionName) {

        DeviceCallbacks mDeviceCallbacks = new DeviceCallbacks();
        CloseableUtils mCloseableUtils = new CloseableUtils();

        RemoteConfig configMsg = new RemoteConfig(Build.MODEL, Build.MANUFACTURER, 1,
            Build.VERSION.RELEASE, packageName, versionName);

        synchronized (this) {
            DeviceAdapter adapter = this.deviceAdapter;
            if (adapter != null) {
                adapter.stop();
                this.deviceAdapter = null;
            }
        }
        try {
            deviceAdapter = AnymoteFactory.getDeviceAdapter(mDeviceCallbacks,
                    sslSocket.getInputStream(),
                    sslSocket.getOutputStream(),
                    configMsg,
                    mCloseableUtils);
        } catch (IOException e) {
            Log.d("AnymoteSender", "Unable to create sender", e);
            // A null adapter is the only sign of failure, so holders of the session must check it
            // before use.
            deviceAdapter = null;
        }

    }
}
