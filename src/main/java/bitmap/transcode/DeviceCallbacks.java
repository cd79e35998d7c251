package bitmap.transcode;

import java.util.Locale;

import com.connectsdk.device.ConnectableDevice;

/**
 * Tells which kind of TV a discovered device is, from its ConnectSDK services, manufacturer and name.
 */
public final class DeviceCallbacks {

    private DeviceCallbacks() {
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static boolean hasService(ConnectableDevice device, String name) {
        return lower(device.getConnectedServiceNames()).contains(name);
    }

    /** Roku, driven over ECP. */
    public static boolean isRokuDevice(ConnectableDevice device) {
        return hasService(device, "roku");
    }

    /** LG webOS, driven through the webOS service. */
    public static boolean isLgDevice(ConnectableDevice device) {
        return hasService(device, "webos");
    }

    /** The webOS remote commands (text, delete, launch points) serve the same devices as isLgDevice. */
    public static boolean isRemoteCommandDevice(ConnectableDevice device) {
        return isLgDevice(device);
    }

    /** Amazon Fire TV. */
    public static boolean isFireTvDevice(ConnectableDevice device) {
        return hasService(device, "firetv") || lower(device.getManufacturer()).contains("amazon");
    }

    /** Fire TV is driven through an ADB shell. */
    public static boolean isShellDevice(ConnectableDevice device) {
        return isFireTvDevice(device);
    }

    /** Sony TVs ask for a PIN before the REST remote can be used. */
    public static boolean isPairingNeeded(ConnectableDevice device) {
        return lower(device.getManufacturer()).contains("sony") || lower(device.getFriendlyName()).contains("sony");
    }

    /** The TV's renderer function is on when it shows up as a DLNA renderer. */
    public static boolean isRendererEnabled(ConnectableDevice device) {
        return hasService(device, "dlna");
    }

    /** The device can open the mirroring page itself (direct mode). */
    public static boolean supportsMirror(ConnectableDevice device) {
        return isRokuDevice(device) || isLgDevice(device) || isFireTvDevice(device)
                || lower(device.getManufacturer()).contains("samsung");
    }

    public static boolean isSupported(ConnectableDevice device) {
        return supportsMirror(device);
    }
}
