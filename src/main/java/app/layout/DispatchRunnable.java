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

import androidx.fragment.app.Fragment;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.b_2;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.services.ServiceEvents;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;

import app.binding.MainBinding;
import app.cast.CastManager;
import bitmap.transcode.DeviceCallbacks;
import app.tvremote.input.TextInputDialog;
import listeners.ClickDispatcher;
import pairing.AndroidTvController;
import pairing.CodeClickListener;
import pairing.CodeEditorActionListener;
import service.ServiceNotifier;
import app.tvremote.viewmodels.ThemeColorViewModel2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

/**
 * Runs one of several deferred actions, chosen by {@code id}, on two captured arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * The types of first and second depend on id. A mismatch fails with ClassCastException when
     * run() casts them.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Ids 1 to 8 select a case. Any other id, including 0, falls to the default branch.
        switch (this.id) {
            case 1:
                g0.f_2.e.b((g0.f_2.e) this.first, (Typeface) this.second);
                return;
            case 2: {
                e1.a_2.c_2 policy = (e1.a_2.c_2) this.first;
                e1.i_2 violation = (e1.i_2) this.second;
                e1.a_2.c_2 instance = e1.a_2.a;
                fb.i_2.f(policy, "$policy");
                fb.i_2.f(violation, "$violation");
                policy.getClass();
                throw null;
            }
            case 3: {
                String message = (String) this.first;
                e1.i_2 violation = (e1.i_2) this.second;
                e1.a_2.c_2 instance = e1.a_2.a;
                fb.i_2.f(violation, "$violation");
                // The violation is logged and then rethrown, so it propagates out of run() on
                // whichever thread executes this runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + message, violation);
                throw violation;
            }
            case 4:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.first, (JobParameters) this.second);
                return;
            case 5: {
                b_2.a callback = (b_2.a) this.first;
                d5.b_2 result = (d5.b_2) this.second;
                b_2 manager = callback.this$0;
                String imagePath = null;
                // The frame is turned into an image only when manager.d is set. Otherwise no image
                // path extra is added.
                if (manager.d) {
                    d5.u_2 frame = result.b;
                    frame.getClass();
                    Rect rect = new Rect(0, 0, frame.a.a, frame.a.b);
                    YuvImage yuvImage = new YuvImage((byte[]) frame.a.c, frame.b, frame.a.a, frame.a.b, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The frame is compressed to JPEG at quality 90 and decoded at inSampleSize 2,
                    // which halves each side: a 1280x720 frame yields a 640x360 bitmap, a quarter
                    // of the pixels.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    // Rotation is applied only for a nonzero angle, because createBitmap with a
                    // matrix allocates a second bitmap.
                    if (frame.c != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(frame.c);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", manager.a.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("b", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", result.toString());
                intent.putExtra("SCAN_RESULT_FORMAT", result.a.getBarcodeFormat().toString());
                byte[] rawBytes = result.a.getRawBytes();
                // Raw bytes are added only when non-empty, so a receiver cannot tell null bytes
                // from an empty array.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map<ResultMetadataType, Object> resultMetadata = result.a.getResultMetadata();
                if (resultMetadata != null) {
                    ResultMetadataType resultMetadataType = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (resultMetadata.containsKey(resultMetadataType)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", resultMetadata.get(resultMetadataType).toString());
                    }
                    Number num = (Number) resultMetadata.get(ResultMetadataType.ORIENTATION);
                    if (num != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", num.intValue());
                    }
                    String level = (String) resultMetadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (level != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", level);
                    }
                    Iterable<byte[]> iterable = (Iterable) resultMetadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        // Segments become numbered extras in iteration order:
                        // SCAN_RESULT_BYTE_SEGMENTS_0, then _1, and so on.
                        int index = 0;
                        for (byte[] segment : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment);
                            index++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                Activity activity = manager.a;
                // The result is set before manager.a() runs.
                activity.setResult(-1, intent);
                manager.a();
                return;
            }
            case 6: {
                AndroidTvController controller = (AndroidTvController) this.first;
                AndroidTvController.PairingThread pairingThread = (AndroidTvController.PairingThread) this.second;
                // Nothing happens when the controller has no pairing thread. Otherwise the current
                // dialog is dismissed before the code prompt opens.
                if (controller.pairingThread != null) {
                    controller.dialog.dismiss();
                    final EditText codeInput = new EditText(controller.context);
                    // The prompt is not cancelable, so only its OK or Cancel button closes it.
                    final AlertDialog codeDialog = new AlertDialog.Builder(controller.context).setTitle(controller.context.getString(R.string.enter_pairing_code_title)).setMessage(controller.context.getString(R.string.enter_pairing_code_androidtv_message)).setView(codeInput).setPositiveButton(controller.context.getString(R.string.ok), new CodeClickListener(controller, pairingThread, codeInput, 0)).setNegativeButton(controller.context.getString(R.string.cancel), new ClickDispatcher(controller, 2)).setCancelable(false).create();
                    // The editor listener is attached after create() because it needs the dialog
                    // instance.
                    codeInput.setOnEditorActionListener(new CodeEditorActionListener(controller, pairingThread, codeInput, codeDialog));
                    codeInput.setInputType(144);
                    codeInput.requestFocus();
                    ((InputMethodManager) controller.context.getSystemService("input_method")).toggleSoftInput(2, 0);
                    // The soft-input mode is set only when a window is available.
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
                fb.i_2.f(mainActivity, "this$0");
                fb.i_2.f(dev, "$device");
                // The flag is set before the session starts. It is one of the checks case 8 reads
                // when picking colors.
                CastManager.isHisenseSession = true;
                ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
                mainActivity.startDeviceSession(dev);
                return;
            }
            case 8: {
                MainActivity mainActivity2 = (MainActivity) this.first;
                Boolean bool = (Boolean) this.second;
                fb.i_2.f(mainActivity2, "this$0");
                // bool is the connection state. The title is first set from the current
                // connection, then set again to the device name when bool is true.
                mainActivity2.onTitleChanged(CastManager.isConnected() ? CastManager.connectedDevice.getFriendlyName() : mainActivity2.getString(R.string.app_name));
                if (!bool.booleanValue()) {
                    // On disconnect, a running service is stopped along with its server and
                    // auto-hide timer. The timer reference is cleared even when it was already
                    // null.
                    ServiceEvents.Event serviceEvent = mainActivity2.lastServiceMessage;
                    if (serviceEvent != null && serviceEvent.running) {
                        ServiceNotifier.Helper.INSTANCE.stop(mainActivity2);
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
                    menuItem.setIcon(e0.a_2.getDrawable(mainActivity2, bool.booleanValue() ? R.mipmap.ic_cast_connected : R.mipmap.ic_cast_empty));
                }
                if (mainActivity2.H() != null) {
                    // The first true check in this chain decides the color, so reordering changes
                    // the result for a device or session that matches several checks. The
                    // status-bar chain below uses the same order with the dark variants and must
                    // stay in step.
                    int themeColorMain = CastManager.isChromecastDevice() ? R.color.colorPrimaryRoku : CastManager.isSamsungDevice() ? R.color.colorPrimarySamsung : CastManager.isAirPlayDevice() ? R.color.colorPrimaryLG : CastManager.isRokuDevice() ? R.color.colorPrimaryFireTV : CastManager.isLgSession ? R.color.colorPrimarySony : CastManager.isFireTvSession ? R.color.colorPrimaryGarralia : CastManager.isHisenseSession ? R.color.colorPrimaryAndroidTV : R.color.colorPrimary;
                    f.a_2 actionBar = mainActivity2.H();
                    fb.i_2.c(actionBar);
                    actionBar.l(new ColorDrawable(e0.a_2.getColor(mainActivity2.getApplicationContext(), themeColorMain)));
                    MainBinding mainBinding = mainActivity2.binding;
                    if (mainBinding == null) {
                        fb.i_2.m("binding");
                        throw null;
                    }
                    mainBinding.bottomNav.setBackgroundColor(e0.a_2.getColor(mainActivity2.getApplicationContext(), themeColorMain));
                }
                mainActivity2.getWindow().addFlags(Integer.MIN_VALUE);
                int statusBarColor = CastManager.isChromecastDevice() ? R.color.colorPrimaryDarkRoku : CastManager.isSamsungDevice() ? R.color.colorPrimaryDarkSamsung : CastManager.isAirPlayDevice() ? R.color.colorPrimaryDarkLG : CastManager.isRokuDevice() ? R.color.colorPrimaryDarkFireTV : CastManager.isLgSession ? R.color.colorPrimaryDarkSony : CastManager.isFireTvSession ? R.color.colorPrimaryDarkGarralia : CastManager.isHisenseSession ? R.color.colorPrimaryDarkAndroidTV : R.color.colorPrimaryDark;
                mainActivity2.getWindow().setStatusBarColor(e0.a_2.getColor(mainActivity2.getApplicationContext(), statusBarColor));
                if (bool.booleanValue()) {
                    mainActivity2.onTitleChanged(CastManager.connectedDevice.getFriendlyName());
                }
                mainActivity2.invalidateOptionsMenu();
                // Only a ScreenMirrorFragment reached through the nav host's child fragment
                // manager is updated. Any other fragment, or none, ends the run here.
                Fragment hostFragment = mainActivity2.getSupportFragmentManager().D(R.id.nav_host_fragment);
                if (hostFragment != null) {
                    Fragment primaryFragment = hostFragment.getChildFragmentManager().x;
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
                int defaultValue = TextInputDialog.defaultValue;
                fb.i_2.f(view, "$view");
                fb.i_2.f(imm, "$imm");
                // Focus is requested first because the input method only shows for the focused
                // view.
                view.requestFocus();
                imm.showSoftInput(view, 1);
                return;
            }
        }
    }
}
