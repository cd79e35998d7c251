/*
 * Base for the casting tests. Before each test it installs TestMediaStore, grants storage reading,
 * starts a ConnectSdkTv and makes CastManager treat a WebOSTVService device at the TV's HTTP port
 * as connected. After each test it stops CastManager's media server and the TV.
 */
package solmenia.app.tvremote.casting;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import app.cast.CastManager;
import standin.ConnectSdkTv;

/** The casting tests' setting: a webOS TV stand-in on 127.0.0.1 connected, the phone's media store, storage granted. */
public abstract class WithConnectedTv {
    protected ConnectSdkTv tv;

    @Before
    public void connectTv() throws Exception {
        TestMediaStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tv = new ConnectSdkTv("webOS TV", "Living room", 0, 0).start();
        ConnectableDevice device = new ConnectableDevice("tv", "127.0.0.1", "Living room", "LG", "webOS TV");
        device.addService(new WebOSTVService("127.0.0.1", tv.getHttpPort()));
        // CastManager's fields are static, so the device is set directly with no discovery or
        // connect handshake, and mediaControl is cleared so a control left from an earlier test is
        // not used.
        CastManager.connectedDevice = device;
        CastManager.mediaControl = null;
    }

    @After
    public void disconnectTv() {
        // Stops the file server left running by a cast, if any, before the session is cleared.
        if (CastManager.mediaServer != null) CastManager.mediaServer.stop();
        CastManager.connectedDevice = null;
        tv.stop();
    }
}
