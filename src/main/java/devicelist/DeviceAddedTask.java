package devicelist;

import com.connectsdk.device.ConnectableDevice;

import java.util.Locale;

/**
 * Applies a found device to the dialog's device list on the UI thread. Fire TV devices are not put
 * in the list, as in DeviceAdapterUpdater.
 */
public final class DeviceAddedTask implements Runnable {
    public final DeviceListDialog dialog;
    public final ConnectableDevice device;

    public DeviceAddedTask(DeviceListDialog dialog, ConnectableDevice device) {
        this.dialog = dialog;
        this.device = device;
    }

    @Override
    public void run() {
        String serviceNames = device.getConnectedServiceNames();
        if (serviceNames == null) {
            serviceNames = "";
        }
        if (!serviceNames.toLowerCase(Locale.getDefault()).contains("firetv") && !dialog.adapter.items.contains(device)) {
            dialog.adapter.items.add(device);
            dialog.adapter.notifyItemInserted(dialog.adapter.items.size() - 1);
        }
        dialog.getViewModel().visible.setValue(dialog.adapter.getItemCount() == 0);
    }
}
