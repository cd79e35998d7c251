/*
 * Checked exception pairing a required non-null message with the exception that caused it.
 */
package lifecycle;

import kotlin.jvm.internal.Intrinsics;


public final class LifecycleException extends Exception {
    public LifecycleException(String str, Exception exc) {
        super(str, exc);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
