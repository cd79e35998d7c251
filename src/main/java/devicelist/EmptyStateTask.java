/*
 * Runs one of two list-wide updates on the dialog from the main thread, picked by the action
 * passed in. DeviceListDialog posts action 0 through a Handler 15 seconds after its view is
 * created, and posts action 1 through Util.runOnUI when discovery fails. Both actions read the
 * dialog's adapter, so they depend on onViewCreated having set it.
 */
package devicelist;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;

import app.adapters.ConnectableDeviceAdapter;

import text.StringSlicer;
import kotlin.jvm.internal.Intrinsics;


/**
 * Action 0 shows the notice when discovery found nothing in time; any other action clears the list.
 */
public final class EmptyStateTask implements Runnable {
    public final int action;
    public final DeviceListDialog dialog;

    public EmptyStateTask(DeviceListDialog deviceListDialog, int action) {
        this.action = action;
        this.dialog = deviceListDialog;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DeviceListDialog deviceListDialog = this.dialog;
                Intrinsics.checkNotNullParameter(deviceListDialog, "this$0");
                // 0 and 8 are View.VISIBLE and View.GONE, so the notice appears only if the
                // adapter holds no items at the moment the timer fires.
                deviceListDialog.binding.textviewNotice.setVisibility(deviceListDialog.adapter.getItemCount() == 0 ? 0 : 8);
                // Setting timedOut makes onDeviceAdded log any later arrival as slow.
                deviceListDialog.timedOut = true;
                // The event name comes from StringSlicer.slice. A missing firebaseAnalytics throws
                // UninitializedPropertyAccessException instead of skipping the log.
                String substring = StringSlicer.slice(40, 19, "zz_device_not_found", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(substring, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            default:
                DeviceListDialog deviceListDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(deviceListDialog2, "this$0");
                ConnectableDeviceAdapter connectableDeviceAdapter = deviceListDialog2.adapter;
                // Only the items and the adapter change here; the view model's visible flag keeps
                // its last value.
                connectableDeviceAdapter.items.clear();
                connectableDeviceAdapter.notifyDataSetChanged();
                return;
        }
    }
}
