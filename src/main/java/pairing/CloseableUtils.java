/*
 * Logs each Anymote I/O error, with its message and exception, under the AnymoteSender tag.
 */
package pairing;

import android.util.Log;

import com.google.anymote.common.ErrorListener;

/**
 * Reports a failed Anymote connection.
 */
public final class CloseableUtils implements ErrorListener {
    @Override
    public void onIoError(String message, Throwable exception) {
        Log.e("AnymoteSender", message, exception);
    }
}
