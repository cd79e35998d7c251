/*
 * Tests pairing against a local server on ports 6467 and 6466 that exposes the code it expects.
 * pick() passes MainActivity a device through ConnectResultHandler, which leads the app to show
 * its code dialog. codeDialog() waits for that dialog, and editText() finds its input by walking
 * the view tree. A right code must set the session flag, save the address and route key presses to
 * the server; a wrong one must show the wrong-pin message and save nothing.
 */
package solmenia.app.tvremote.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static solmenia.app.tvremote.remote.BrandRemoteTest.remote;
import static solmenia.app.tvremote.remote.BrandRemoteTest.start;
import static solmenia.app.tvremote.remote.BrandRemoteTest.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cast.CastManager;
import app.media.PreferenceStore;
import app.tvremote.callbacks.ConnectResultHandler;
import pairing.AndroidTvController;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import standin.tv.AndroidTvServer;

/** Android TV: the code the TV shows, typed in the app's code dialog, pairs; then keys reach the remote port. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvPairingTest {
    private AndroidTvServer tv;

    @Before
    public void startTv() throws Exception {
        CastManager.connectedDevice = null;
        CastManager.isHisenseSession = false;
        tv = new AndroidTvServer(6467, 6466);
        tv.start();
    }

    @After
    public void stopTv() {
        // The controller is a singleton, so disconnecting it and clearing the static session
        // fields keeps a live connection out of the next test.
        AndroidTvController.getInstance().disconnect();
        CastManager.connectedDevice = null;
        CastManager.isHisenseSession = false;
        tv.stop();
    }

    @Test
    public void typedCodePairsRemembersTheTvAndKeysReachIt() throws Exception {
        MainActivity main = start();
        ConnectableDevice device = pick(main);
        AlertDialog codeDialog = codeDialog();
        editText(codeDialog).setText(tv.code);
        codeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Pairing counts as done once isHisenseSession turns true; by then the address must be
        // saved under android_device_paired and the picked device must be the connected one.
        waitFor(() -> CastManager.isHisenseSession);
        assertEquals("127.0.0.1", PreferenceStore.instance.get(String.class, "android_device_paired"));
        assertEquals(device, CastManager.connectedDevice);

        remote(main).binding.layoutAndroidtv.btnLeft.performClick();
        // The left button must reach the server's key record as the line "KEY 21 3".
        waitFor(() -> tv.keys.contains("KEY 21 3"));
    }

    @Test
    public void wrongCodeShowsTheWrongPinErrorAndPairsNothing() throws Exception {
        MainActivity main = start();
        pick(main);
        AlertDialog codeDialog = codeDialog();
        // Changes only the first character, '0' to '1' and any other to '0', so the code keeps its
        // length but differs: "4821" becomes "0821".
        String wrong = (tv.code.charAt(0) == '0' ? "1" : "0") + tv.code.substring(1);
        editText(codeDialog).setText(wrong);
        codeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits for a dialog other than the code dialog to be showing; that dialog carries the
        // error message.
        waitFor(() -> ShadowDialog.getLatestDialog() != codeDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.wrong_pin), message.getText().toString());
        // Nothing may be saved: the stored address stays unset, the server records no pairing and
        // the session flag stays false.
        assertEquals("", PreferenceStore.instance.get(String.class, "android_device_paired"));
        assertTrue(tv.paired.isEmpty());
        assertFalse(CastManager.isHisenseSession);
    }

    private static ConnectableDevice pick(MainActivity main) {
        ConnectableDevice device = new ConnectableDevice("androidtv", "127.0.0.1", "Android TV", "Google", "ADT-3");
        device.addService(new DeviceService("AndroidTV", "127.0.0.1", 6466));
        // Invoking the handler with true, as after a successful connect, starts the app's pairing
        // step for this device.
        new ConnectResultHandler(device, main).invoke(true, null);
        return device;
    }

    private AlertDialog codeDialog() throws Exception {
        // Waits until the server has a code and the latest dialog is a showing AlertDialog that
        // contains an EditText, so the dialog returned is the code dialog.
        waitFor(() -> tv.code != null && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && editText(ShadowDialog.getLatestDialog()) != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText editText(Dialog dialog) {
        return find(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if the tree has
     * none.
     */
    private static EditText find(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
