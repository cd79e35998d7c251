package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decides whether the VM loads secondary dex files itself (ART, VM version 2.1 and later) and
 * otherwise hands the installation to androidx.multidex.
 */
public final class MultiDexHelper {
    public static final boolean isVmMultidexCapable = isVmMultidexCapable(System.getProperty("java.vm.version"));

    static boolean isVmMultidexCapable(String versionString) {
        if (versionString == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
        if (!matcher.lookingAt()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
    }
}
