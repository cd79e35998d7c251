/*
 * Captures the constructing thread's looper and whether the thread's name marks it as an
 * IntentService thread. Callers then use it to check that Realm auto-updates can run on that
 * thread.
 */
package realm.threading;

import android.os.Looper;

import realm.ThreadCapabilities;

public final class ThreadLooperChecker implements ThreadCapabilities {
    public final boolean onIntentService;
    public final Looper looper = Looper.myLooper();

    public ThreadLooperChecker() {
        String name = Thread.currentThread().getName();
        this.onIntentService = name != null && name.startsWith("IntentService[");
    }

    /**
     * Throws IllegalStateException when there is no looper or when running on an IntentService
     * thread. str prefixes the message, and a null str yields an empty message.
     */
    public final void checkAutoUpdateThread(String str) {
        String str2;
        if (this.looper == null) {
            if (str != null) {
                str2 = str + " " + "Realm cannot be automatically updated on a thread without a looper.";
            } else {
                str2 = "";
            }
            throw new IllegalStateException(str2);
        } else if (this.onIntentService) {
            throw new IllegalStateException(str != null ? str + " " + "Realm cannot be automatically updated on an IntentService thread." : "");
        }
    }
}
