/*
 * Reports whether the context holds READ_EXTERNAL_STORAGE; 0 is PackageManager.PERMISSION_GRANTED.
 */
package permissions;

import android.content.Context;
import androidx.core.content.ContextCompat;


public final class PermissionsKt {
    public static final boolean isReadStoragePermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }
}
