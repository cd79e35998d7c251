package device;

import com.connectsdk.device.ConnectableDevice;

import bitmap.transcode.DeviceCallbacks;

import java.util.Locale;

/**
 * Tells the connected TV's family from its ConnectSDK service names. The names follow CastManager's
 * brand flags: isChromecast is a Roku (ECP), isRoku a Fire TV (ADB), isAirPlay an LG webOS TV.
 * The device list leaves out devices with a "firetv" service, so a Fire TV that can be picked is
 * told by its manufacturer, as DeviceCallbacks.isFireTvDevice does.
 */
public final class DeviceTypes {
    private DeviceTypes() {
    }

    private static boolean hasService(ConnectableDevice device, String token) {
        String names = device.getConnectedServiceNames();
        return names != null && names.toLowerCase(Locale.getDefault()).contains(token);
    }

    public static boolean isChromecast(ConnectableDevice device) {
        return hasService(device, "roku");
    }

    public static boolean isRoku(ConnectableDevice device) {
        return DeviceCallbacks.isFireTvDevice(device);
    }

    public static boolean isAirPlay(ConnectableDevice device) {
        return hasService(device, "webos");
    }

    public static boolean isOtherPlatform(ConnectableDevice device) {
        return hasService(device, "androidtv");
    }

    public static boolean isOtherVendor(ConnectableDevice device) {
        String manufacturer = getManufacturer(device);
        return manufacturer != null && manufacturer.toLowerCase(Locale.getDefault()).contains("sony");
    }

    public static String getManufacturer(ConnectableDevice device) {
        return device.getManufacturer();
    }
}
