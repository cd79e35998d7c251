/*
 * Runs one of four deferred actions picked by an integer id, casting the two captured objects to
 * the types that action needs, so the objects must match the id or the casts throw
 * ClassCastException. Id 6 replaces a controller's open dialog with a pairing-code prompt. Id 7
 * sets a session flag and starts a device session on the main activity. Id 8 applies the main
 * activity's connection state to its title, menu icon, bar colours, running services and listening
 * screens, and any other id focuses a view and shows the soft keyboard. Case 8 reads static
 * connection state from CastManager, and case 7 writes one of the flags it reads.
 */
package app.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.google.zxing.ResultMetadataType;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.services.ServiceState;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;

import app.binding.MainBinding;
import app.cast.CastManager;
import bitmap.transcode.DeviceCallbacks;
import listeners.ClickDispatcher;
import pairing.AndroidTvController;
import pairing.CodeClickListener;
import pairing.CodeEditorActionListener;
import solmenia.app.tvremote.services.AppService;
import app.tvremote.viewmodels.ThemeColorViewModel2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import events.ConnectEventData;
import remote.DeviceEvent;
import remote.RemoteEvent;

/**
 * Runs one of several deferred actions, chosen by {@code id}, on two captured arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(): 6, 7 or 8, and any other value picks the keyboard action. It
     * also fixes what first and second must hold.
     */
    public final int id;
    /**
     * Cast per id: AndroidTvController for 6, MainActivity for 7 and 8, and a View for any other
     * id.
     */
    public final Object first;
    /**
     * Cast per id: the controller's PairingThread for 6, a ConnectableDevice for 7, a Boolean
     * connected flag for 8, and an InputMethodManager otherwise. For 8 a null Boolean throws when
     * it is unboxed.
     */
    public final Object second;

    /**
     * Only stores the arguments; nothing is checked until run() casts them.
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Ids 6 to 8 select a case. Any other id falls to the default branch.
        switch (this.id) {
            case 6: {
                AndroidTvController controller = (AndroidTvController) this.first;
                AndroidTvController.PairingThread pairingThread = (AndroidTvController.PairingThread) this.second;
                // The prompt is built only while the controller still holds a pairing thread, and
                // otherwise the run does nothing. The thread passed in second, not the
                // controller's field, is the one handed to both listeners.
                if (controller.pairingThread != null) {
                    // The controller's current dialog is closed before the code prompt replaces
                    // it, so the two never show together.
                    controller.dialog.dismiss();
                    final EditText codeInput = new EditText(controller.context);
                    // OK hands the thread and the input field to CodeClickListener, and Cancel
                    // goes to ClickDispatcher with mode 2. setCancelable(false) means back presses
                    // and outside taps do not dismiss the prompt.
                    final AlertDialog codeDialog = new AlertDialog.Builder(controller.context).setTitle(controller.context.getString(R.string.enter_pairing_code_title)).setMessage(controller.context.getString(R.string.enter_pairing_code_androidtv_message)).setView(codeInput).setPositiveButton(controller.context.getString(R.string.ok), new CodeClickListener(controller, pairingThread, codeInput, 0)).setNegativeButton(controller.context.getString(R.string.cancel), new ClickDispatcher(controller, 2)).setCancelable(false).create();
                    // The keyboard's action key is also routed to a listener, which gets the same
                    // thread and field plus the dialog itself.
                    codeInput.setOnEditorActionListener(new CodeEditorActionListener(controller, pairingThread, codeInput, codeDialog));
                    codeInput.setInputType(144);
                    // Focus and the keyboard toggle are requested before show(), so the field can
                    // take typing as soon as the dialog appears.
                    codeInput.requestFocus();
                    ((InputMethodManager) controller.context.getSystemService("input_method")).toggleSoftInput(2, 0);
                    // getWindow() can return null, so the soft input mode is set only when a
                    // window exists.
                    if (codeDialog.getWindow() != null) {
                        codeDialog.getWindow().setSoftInputMode(5);
                    }
                    codeDialog.show();
                    return;
                }
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) this.first;
                ConnectableDevice dev = (ConnectableDevice) this.second;
                // Both captured arguments must be non-null, or the Kotlin checks throw before
                // anything runs.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(dev, "$device");
                // Sets a static flag before the session starts. Case 8 tests it last in both
                // colour chains, after every device-type check.
                CastManager.isHisenseSession = true;
                ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
                mainActivity.startDeviceSession(dev);
                return;
            }
            case 8: {
                MainActivity mainActivity2 = (MainActivity) this.first;
                Boolean bool = (Boolean) this.second;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                // The title is first set from CastManager's own connection state, which can differ
                // from the Boolean passed in. A later step sets it again to the device name when
                // the flag is true.
                mainActivity2.onTitleChanged(CastManager.isConnected() ? CastManager.connectedDevice.getFriendlyName() : mainActivity2.getString(R.string.app_name));
                // On disconnect, streaming is torn down only if the last service message reported
                // streaming: the service, the local server and the auto-hide timer are stopped.
                // The timer field is then cleared, so a second disconnect finds it null and skips
                // cancel().
                if (!bool.booleanValue()) {
                    ServiceState.ActiveState serviceEvent = mainActivity2.lastServiceMessage;
                    if (serviceEvent != null && serviceEvent.isStreaming) {
                        mainActivity2.stopService(new Intent(mainActivity2, AppService.class));
                        mainActivity2.rokuServer.stop();
                        Timer timer = mainActivity2.autoHideTimer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        mainActivity2.autoHideTimer = null;
                    }
                }
                MenuItem menuItem = mainActivity2.connectMenuItem;
                if (menuItem != null) {
                    // The icon follows the passed flag, not CastManager.isConnected().
                    menuItem.setIcon(ContextCompat.getDrawable(mainActivity2, bool.booleanValue() ? R.mipmap.ic_cast_connected : R.mipmap.ic_cast_empty));
                }
                if (mainActivity2.getSupportActionBar() != null) {
                    // The checks run in order and the first true one wins, so a device-type match
                    // beats the session flags. With none true, the default primary colour is used.
                    // The same colour goes to both the action bar and the bottom navigation.
                    int themeColorMain = CastManager.isChromecastDevice() ? R.color.colorPrimaryRoku : CastManager.isSamsungDevice() ? R.color.colorPrimarySamsung : CastManager.isAirPlayDevice() ? R.color.colorPrimaryLG : CastManager.isRokuDevice() ? R.color.colorPrimaryFireTV : CastManager.isLgSession ? R.color.colorPrimarySony : CastManager.isFireTvSession ? R.color.colorPrimaryGarralia : CastManager.isHisenseSession ? R.color.colorPrimaryAndroidTV : R.color.colorPrimary;
                    ActionBar actionBar = mainActivity2.getSupportActionBar();
                    Intrinsics.checkNotNull(actionBar);
                    actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mainActivity2.getApplicationContext(), themeColorMain)));
                    MainBinding mainBinding = mainActivity2.binding;
                    // An unset binding throws here, after the action bar has already been
                    // recoloured.
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding.bottomNav.setBackgroundColor(ContextCompat.getColor(mainActivity2.getApplicationContext(), themeColorMain));
                }
                mainActivity2.getWindow().addFlags(Integer.MIN_VALUE);
                // Uses the same order of checks as the bar colour, picking the matching dark
                // variant for the status bar.
                int statusBarColor = CastManager.isChromecastDevice() ? R.color.colorPrimaryDarkRoku : CastManager.isSamsungDevice() ? R.color.colorPrimaryDarkSamsung : CastManager.isAirPlayDevice() ? R.color.colorPrimaryDarkLG : CastManager.isRokuDevice() ? R.color.colorPrimaryDarkFireTV : CastManager.isLgSession ? R.color.colorPrimaryDarkSony : CastManager.isFireTvSession ? R.color.colorPrimaryDarkGarralia : CastManager.isHisenseSession ? R.color.colorPrimaryDarkAndroidTV : R.color.colorPrimaryDark;
                mainActivity2.getWindow().setStatusBarColor(ContextCompat.getColor(mainActivity2.getApplicationContext(), statusBarColor));
                // When connected, the title is set again to the friendly name, read straight from
                // CastManager.connectedDevice.
                if (bool.booleanValue()) {
                    mainActivity2.onTitleChanged(CastManager.connectedDevice.getFriendlyName());
                }
                mainActivity2.invalidateOptionsMenu();
                // The open screens follow the connection: the remote tab's brand layout, the
                // brand colours, and the apps and audio screens.
                EventBus.getDefault().post(new RemoteEvent());
                EventBus.getDefault().post(new DeviceEvent());
                EventBus.getDefault().post(new ConnectEventData());
                // The mirror screen is refreshed only when it is the nav host's primary fragment.
                // Any other screen, or a missing host, ends the run here.
                Fragment hostFragment = mainActivity2.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (hostFragment != null) {
                    Fragment primaryFragment = hostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    ScreenMirrorFragment screenMirrorFragment = primaryFragment instanceof ScreenMirrorFragment ? (ScreenMirrorFragment) primaryFragment : null;
                    if (screenMirrorFragment == null) {
                        return;
                    }
                    ((ThemeColorViewModel2) screenMirrorFragment.viewModel.getValue()).updateColor();
                    // 2: no device, 1: supported device, 3: unsupported device
                    CastManager.state = CastManager.connectedDevice == null ? 2 : DeviceCallbacks.isSupported(CastManager.connectedDevice) ? 1 : 3;
                    screenMirrorFragment.refreshView();
                    return;
                }
                return;
            }
            default: {
                View view = (View) this.first;
                InputMethodManager imm = (InputMethodManager) this.second;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(imm, "$imm");
                // Both captured values must be non-null, or the checks above throw. Focus is
                // requested before the keyboard is asked to show for that view.
                view.requestFocus();
                imm.showSoftInput(view, 1);
                return;
            }
        }
    }
}
