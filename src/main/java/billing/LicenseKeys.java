/*
 * Copies one string resource, read through the application context, into a static constant during
 * class initialization, which runs on the first access to licenseKey.
 */
package billing;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;

import kotlin.jvm.internal.Intrinsics;

final public class LicenseKeys {
    public static final String licenseKey;

    static {
        RemoteApplication application = RemoteApplication.instance;
        String string = RemoteApplication.Companion.getInstance().getApplicationContext().getString(R.string.license_key_purchase);
        // Throws a NullPointerException if the resource lookup returns null.
        Intrinsics.checkNotNullExpressionValue(string, "RemoteApplication.instan…ing.license_key_purchase)");
        licenseKey = string;
    }
}
