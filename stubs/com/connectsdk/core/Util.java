// Stand-in for ConnectSDK's Util (ConnectSDK is not served): runs a task on the main thread.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

public final class Util {
    private Util() {
    }

    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
