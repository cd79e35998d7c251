/*
 * Static helpers that resolve a drawable id by name, capitalize a first letter, convert dp to
 * pixels and return an address's text only when it is IPv4.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import solmenia.app.tvremote.application.RemoteApplication;
import kotlin.text.StringsKt;


public final class AppUtils {
    
    public static int getDrawableId(String resIdName) {
        Resources resources = RemoteApplication.Companion.getInstance().getResources();
        Context applicationContext = RemoteApplication.Companion.getInstance().getApplicationContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        String packageName;
        try {
            packageName = packageManager.getPackageInfo(applicationContext.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, resolution goes on with an empty package name.
            packageName = "";
        }
        // getIdentifier returns 0 when no drawable of that name exists.
        return resources.getIdentifier(resIdName, "drawable", packageName);
    }
    
    public static String capitalize(String text) {
        // An empty string returns at once, which avoids calling charAt(0) on it; a null text
        // throws.
        if (text.length() == 0) {
            return "";
        }
        char first = text.charAt(0);
        if (!Character.isUpperCase(first)) {
            char upperFirst = Character.toUpperCase(first);
            String rest = text.substring(1);
            text = upperFirst + rest;
        }
        return text;
    }
    
    public static float dpToPx(Context context, float dp) {
        // The cast applies to densityDpi, so the division is floating point: a densityDpi of 480
        // gives 480 / 160 = 3.0, and 10 dp becomes 30 px.
        return (float) context.getResources().getDisplayMetrics().densityDpi / 160 * dp;
    }
    
    @org.jetbrains.annotations.Nullable()
    public static java.lang.String getIpv4Address(@org.jetbrains.annotations.NotNull()
    java.net.InetAddress $this$ipv4Address) {
        String hostAddress = $this$ipv4Address.getHostAddress();
        if (hostAddress == null) {
            return null;
        }
        // IPv6 addresses contain ':'
        if (StringsKt.indexOf(hostAddress, ':', 0, false) < 0) {
            return hostAddress;
        }
        return null;
    }
}
