/*
 * Runs on the UI thread to bring the dialog's device adapter in line with one discovery event.
 * Which constructor built it picks the event: (device, dialog) sets action 0 for a removal, and
 * (dialog, device) sets action 1 for an update. DeviceListDialog creates one for each
 * onDeviceRemoved or onDeviceUpdated call and hands it to Util.runOnUI. Both branches change the
 * dialog's adapter items directly and then notify the adapter so the RecyclerView redraws.
 */
package devicelist;


import app.adapters.ConnectableDeviceAdapter;

import com.connectsdk.device.ConnectableDevice;


import java.util.Locale;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * Applies a removed or updated device to the dialog's device list on the UI thread.
 */
public final class DeviceAdapterUpdater implements Runnable {
    /**
     * 0 for removal and 1 for update, fixed by the constructor used; any value other than 1 takes
     * the removal branch in run.
     */
    public final int action;
    public final DeviceListDialog dialog;
    public final ConnectableDevice device;

    public DeviceAdapterUpdater(ConnectableDevice connectableDevice, DeviceListDialog deviceListDialog) {
        this.action = 0;
        this.dialog = deviceListDialog;
        this.device = connectableDevice;
    }

    public DeviceAdapterUpdater(DeviceListDialog deviceListDialog, ConnectableDevice connectableDevice) {
        this.action = 1;
        this.dialog = deviceListDialog;
        this.device = connectableDevice;
    }

    @Override
    public final void run() {
        boolean empty = false;
        int i = 0;
        switch (this.action) {
            case 1:
                DeviceListDialog deviceListDialog = this.dialog;
                ConnectableDevice connectableDevice = this.device;
                Intrinsics.checkNotNullParameter(deviceListDialog, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice, "$device");
                // Matching is by IP address and friendly name rather than object identity, and
                // Intrinsics.areEqual counts two nulls as equal. Only the first match is handled,
                // and an updated device with no matching entry is not added.
                int itemCount = deviceListDialog.adapter.getItemCount();
                // Replace the entry with the same address and name; Fire TV devices are not re-added.
                while (i < itemCount) {
                    ConnectableDevice item = deviceListDialog.adapter.getItem(i);
                    if (Intrinsics.areEqual((Object) item.getIpAddress(), (Object) connectableDevice.getIpAddress()) && Intrinsics.areEqual((Object) item.getFriendlyName(), (Object) connectableDevice.getFriendlyName())) {
                        deviceListDialog.adapter.items.remove(item);
                        deviceListDialog.adapter.notifyDataSetChanged();
                        String connectedServiceNames = connectableDevice.getConnectedServiceNames();
                        if (connectedServiceNames == null) {
                            connectedServiceNames = "";
                        }
                        // Lowercasing with the default locale lets the case-sensitive contains
                        // call match any casing, e.g. "AndroidTV, FireTV" becomes "androidtv,
                        // firetv"; a null service list becomes "" and never matches.
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String lowerCase = connectedServiceNames.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        if (!StringsKt.contains(lowerCase, "firetv", false)) {
                            ConnectableDeviceAdapter connectableDeviceAdapter = deviceListDialog.adapter;
                            // Re-inserting at the same index keeps the entry's position: with
                            // items [A, B, C] and an update for B found at i = 1, B is removed and
                            // the new object goes back at 1, giving [A, B', C].
                            connectableDeviceAdapter.items.add(i, connectableDevice);
                            connectableDeviceAdapter.notifyItemInserted(i);
                        }
                        break;
                    } else {
                        i++;
                    }
                }
                return;
            default:
                DeviceListDialog deviceListDialog2 = this.dialog;
                ConnectableDevice connectableDevice2 = this.device;
                Intrinsics.checkNotNullParameter(deviceListDialog2, "this$0");
                Intrinsics.checkNotNullParameter(connectableDevice2, "$device");
                String connectedServiceNames2 = connectableDevice2.getConnectedServiceNames();
                if (connectedServiceNames2 == null) {
                    connectedServiceNames2 = "";
                }
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase2 = connectedServiceNames2.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                if (!StringsKt.contains(lowerCase2, "firetv", false)) {
                    ConnectableDeviceAdapter connectableDeviceAdapter2 = deviceListDialog2.adapter;
                    // Removal uses the list's equals lookup, so it removes the first element equal
                    // to the event's device object. If none is equal, the list is unchanged but
                    // the adapter is still notified.
                    connectableDeviceAdapter2.items.remove(connectableDevice2);
                    connectableDeviceAdapter2.notifyDataSetChanged();
                }
                // visible is set whether or not anything was removed, Fire TV devices included. It
                // is true exactly when the adapter now holds no items, the same rule onViewCreated
                // applies to the initial list.
                MutableLiveData<Boolean> visible = deviceListDialog2.getViewModel().visible;
                if (deviceListDialog2.adapter.getItemCount() == 0) {
                    empty = true;
                }
                visible.setValue(Boolean.valueOf(empty));
                return;
        }
    }
}
