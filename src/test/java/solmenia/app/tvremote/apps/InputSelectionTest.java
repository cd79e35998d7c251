/*
 * Checks the remote screen's input controls against TVs on 127.0.0.1. On a Roku, each press of the
 * layoutRoku btnInfo button moves the server's active input on by one. On webOS, the layoutLg
 * btnCaption button opens a dialog listing the TV's inputs, and the confirmed choice reaches the
 * TV. The tests reuse AppsTabTest's connectRoku and waitFor, and disconnect clears the static
 * session fields after each test.
 */
package solmenia.app.tvremote.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.cast.CastManager;
import roku.helper.RokuRemoteHelper;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import standin.ConnectSdkTv;
import standin.tv.RokuEcpServer;

/** Input selection: the remote's input-source button on a Roku, the webOS remote's source key opens the TV's input list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InputSelectionTest {

    @After
    public void disconnect() {
        CastManager.connectedDevice = null;
        RokuRemoteHelper.client = null;
    }

    @Test
    public void inputButtonSwitchesRokuToTheNextInput() throws Exception {
        // No channels are needed here; port 8060 matches the address connectRoku sets up.
        RokuEcpServer roku = new RokuEcpServer(8060);
        roku.start();
        try {
            AppsTabTest.connectRoku();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            // The idle lets the nav host show its start screen; the test casts that screen to
            // RemoteFragment, so the remote must be the first screen.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            RemoteFragment remote = (RemoteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
            remote.binding.layoutRoku.btnInfo.performClick();
            // Two presses give HDMI1 and then HDMI2, so each press advances exactly one input.
            AppsTabTest.waitFor(() -> "HDMI1".equals(roku.activeInput));
            remote.binding.layoutRoku.btnInfo.performClick();
            AppsTabTest.waitFor(() -> "HDMI2".equals(roku.activeInput));
        } finally {
            // This class has no @Before or @After for the server, so each test stops its own here.
            roku.stop();
        }
    }

    @Test
    public void lgSourceKeyOpensTheInputListAndTheChosenInputReachesTheTv() throws Exception {
        ConnectSdkTv tv = new ConnectSdkTv(WebOSTVService.ID, "LG TV", 0, 0).start();
        // Inputs are keyed by id with a label; the dialog must list both entries.
        tv.inputs.put("HDMI_1", "HDMI 1");
        tv.inputs.put("HDMI_2", "HDMI 2");
        try {
            ConnectableDevice device = new ConnectableDevice("lg", "127.0.0.1", "LG TV", "LG", "webOS TV");
            device.addService(new WebOSTVService("127.0.0.1", tv.getHttpPort()));
            CastManager.connectedDevice = device;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            ((RemoteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).binding.layoutLg.btnCaption.performClick();
            AppsTabTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(2, dialog.getListView().getCount());
            // Item 1 is the second input; the positive button confirms it, and the TV must receive
            // its id HDMI_2, not the label.
            shadowOf(dialog).clickOnItem(1);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppsTabTest.waitFor(() -> "HDMI_2".equals(tv.input));
        } finally {
            tv.stop();
        }
    }
}
