/*
 * Wraps Activity calls that exist only from certain API levels behind static helpers, and requests
 * runtime permissions with a fallback for older platforms. requestPermissions checks every entry
 * and lets the activity reject the request code. On API 23 or later it then hands off to
 * Api23Impl. Below 23 it computes grant results itself and delivers them through
 * RequestPermissionsResultCallback on the main thread. The nested Impl classes only forward, and
 * nothing in them checks Build.VERSION.SDK_INT, so callers must guard the API level before using
 * one.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.Arrays;
import androidx.core.content.ContextCompat;


public final class ActivityCompat extends ContextCompat {
    public static final int ZERO = 0;

    /**
     * Rejects the whole request before any platform call if any entry is null or empty; for
     * example {"a", ""} throws with both entries in the message. A null array fails in the loop
     * itself, while an empty array passes and is forwarded as it is.
     */
    public static void requestPermissions(Activity activity, final String[] permissions, final int requestCode) {
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            // The validator runs before the platform request, so it can throw to stop a request
            // code the activity cannot accept.
            if (activity instanceof RequestPermissionsRequestCodeValidator) {
                ((RequestPermissionsRequestCodeValidator) activity)
                        .validateRequestPermissionsRequestCode(requestCode);
            }

            Api23Impl.requestPermissions(activity, permissions, requestCode);
        } else if (activity instanceof RequestPermissionsResultCallback) {
            // Below API 23 only an activity implementing the callback gets a result; any other
            // activity gets nothing. Posting to the main looper means the result arrives after
            // this call returns, on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    final int[] grantResults = new int[permissions.length];

                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();

                    final int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // Each permission's current grant state is read from the PackageManager,
                        // so grantResults keeps the same index order as the request array.
                        grantResults[i] = packageManager.checkPermission(permissions[i],
                                packageName);
                    }

                    ((RequestPermissionsResultCallback) activity).onRequestPermissionsResult(
                            requestCode, permissions, grantResults);
                }
            });
        }
    }

    /**
     * Implemented by an activity that wants to check request codes before they reach the platform;
     * it is consulted only on API 23 and later.
     */
    public interface RequestPermissionsRequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }

    /**
     * Receives results from the pre-23 path, where grantResults[i] belongs to permissions[i].
     */
    public interface RequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions,
                                        int[] grantResults);
    }

    /**
     * Each method forwards to the Activity method of the same name added in API 21, with no
     * version check of its own.
     */
    public static final class Api21Impl {
        public static void finishAfterTransition(Activity activity) {
            activity.finishAfterTransition();
        }

        public static void postponeEnterTransition(Activity activity) {
            activity.postponeEnterTransition();
        }

        public static void setEnterSharedElementCallback(Activity activity, SharedElementCallback callback) {
            activity.setEnterSharedElementCallback(callback);
        }

        public static void setExitSharedElementCallback(Activity activity, SharedElementCallback callback) {
            activity.setExitSharedElementCallback(callback);
        }

        public static void startPostponedEnterTransition(Activity activity) {
            activity.startPostponedEnterTransition();
        }
    }

    public static final class Api16Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int requestCode,
                                                  Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void startIntentSenderForResult(Activity activity, IntentSender intent,
                                                      int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
                                                      int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask,
                    flagsValues, extraFlags, options);
        }
    }

    public static final class Api28Impl {
        /**
         * T is inferred at the call site without a check, so a wrong view type surfaces as
         * ClassCastException where the result is assigned; the platform method throws if no view
         * has the id.
         */
        public static <T extends View> T requireViewById(Activity activity, int id) {
            return activity.requireViewById(id);
        }
    }

    public static final class Api23Impl {
        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }

        /**
         * Takes Object so the signature does not name an API-23 type; a listener of any other type
         * throws ClassCastException.
         */
        public static void onSharedElementsReady2(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener)
                    .onSharedElementsReady();
        }

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
