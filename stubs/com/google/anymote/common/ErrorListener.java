// Stands in for com.google.anymote.common.ErrorListener (Android TV remote protocol, no artifact).
package com.google.anymote.common;

public interface ErrorListener {
    /** The connection to the TV failed; the adapter has stopped. */
    void onIoError(String message, Throwable exception);
}
