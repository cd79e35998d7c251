package text;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cuts analytics event names and other labels to at most max characters.
 */
public final class StringSlicer {
    private StringSlicer() {
    }

    /**
     * The part of s from start to min(max, length), where length is the length of s. For example
     * slice(40, 11, "zz_tap_key7", 0, msg) gives the whole "zz_tap_key7". message is the
     * expression text reported if the result is null.
     */
    public static String slice(int max, int length, String s, int start, String message) {
        String result = s.substring(start, Math.min(max, length));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
