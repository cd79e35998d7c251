/*
 * Static helpers for building strings and one-entry maps, binding a remote key to a button and
 * reading the premium flag, plus an OnFailureListener that logs an analytics event when a task
 * fails. The remaining methods map small int codes to fixed text or numbers. scopeDescription,
 * typeCode and shortDayName throw on unknown codes, while dayName and kindName return the text
 * "null".
 */
package androidx.activity;

import android.os.Bundle;
import android.widget.Button;

import com.google.android.play.core.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import labels.LabelEntry;
import app.remote.gesture.KeyClickListener2;
import text.StringSlicer;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class Utils2 implements OnFailureListener {

    /**
     * String.valueOf turns a null text into "null", so lengthPlus(null, 1) is 4 + 1 = 5, and
     * lengthPlus("abc", 2) is 3 + 2 = 5.
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    /**
     * String concatenation renders a null value as "null", so append("id=", null) gives "id=null".
     */
    public static String append(String text, Object value) {
        return text + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder and returns its whole contents, not only the new part: a
     * builder holding "x", given 12 and ';', yields "x12;" and keeps that text.
     */
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns a new mutable HashMap holding exactly the one pair.
     */
    public static HashMap mapOf(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Puts a new LabelEntry under key; an existing entry for the same key is replaced.
     */
    public static void putEntry(int id, String label, HashMap map, String key) {
        map.put(key, new LabelEntry(id, label));
    }

    /**
     * Setting the listener replaces any click listener the button had before.
     */
    public static void bindKeyButton(RemoteFragment fragment, int key, Button button) {
        button.setOnClickListener(new KeyClickListener2(fragment, key));
    }

    /**
     * checkNotNull throws NullPointerException when the store instance is null, so callers get an
     * exception rather than false.
     */
    public static boolean isPremium(PremiumStore.SingletonAccess companion) {
        PremiumStore store = companion.getInstance();
        Intrinsics.checkNotNull(store);
        return store.isPremium();
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is not inspected; the event name comes from StringSlicer.slice applied to
        // the given string and numbers.
        String event = StringSlicer.slice(40, 25, "zz_reviewinfo_load_failed", 0,
                "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // The event is logged with an empty parameter bundle.
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        // If firebaseAnalytics was never set, throwUninitializedPropertyAccessException throws and
        // no event is logged.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.logEvent(event, bundle);
    }

    /**
     * Codes 1 to 10 map to fixed messages, several with %s placeholders; any other code reaches
     * throw null, which throws NullPointerException.
     */
    public static String scopeDescription(int kind) {
        if (kind == 1) {
            return "No member resolution should be done on captured type, it used only during constraint system resolution";
        }
        if (kind == 2) {
            return "Scope for integer literal type (%s)";
        }
        if (kind == 3) {
            return "Error scope for erased receiver type";
        }
        if (kind == 4) {
            return "Scope for abbreviation %s";
        }
        if (kind == 5) {
            return "Scope for stub type %s";
        }
        if (kind == 6) {
            return "A scope for common supertype which is not a normal classifier";
        }
        if (kind == 7) {
            return "Scope for error type %s";
        }
        if (kind == 8) {
            return "Scope for unsupported type %s";
        }
        if (kind == 9) {
            return "Error scope for class %s with arguments: %s";
        }
        if (kind != 10) {
            throw null;
        }
        return "Error resolution candidate for call %s";
    }

    /**
     * Maps 1 to 10, 2 to 11 and 3 to 50; any other code throws NullPointerException.
     */
    public static int typeCode(int kind) {
        if (kind == 1) {
            return 10;
        }
        if (kind == 2) {
            return 11;
        }
        if (kind != 3) {
            throw null;
        }
        return 50;
    }

    /**
     * Maps 1 to Mon through 7 to Sun; any other value throws NullPointerException.
     */
    public static String shortDayName(int day) {
        if (day == 1) {
            return "Mon";
        }
        if (day == 2) {
            return "Tue";
        }
        if (day == 3) {
            return "Wed";
        }
        if (day == 4) {
            return "Thu";
        }
        if (day == 5) {
            return "Fri";
        }
        if (day == 6) {
            return "Sat";
        }
        if (day != 7) {
            throw null;
        }
        return "Sun";
    }

    /**
     * Unlike shortDayName, an out-of-range day returns the four-letter text "null" instead of
     * throwing, so dayName(0) is "null".
     */
    public static String dayName(int day) {
        if (day == 1) {
            return "MONDAY";
        }
        if (day == 2) {
            return "TUESDAY";
        }
        if (day == 3) {
            return "WEDNESDAY";
        }
        if (day == 4) {
            return "THURSDAY";
        }
        if (day == 5) {
            return "FRIDAY";
        }
        if (day == 6) {
            return "SATURDAY";
        }
        if (day == 7) {
            return "SUNDAY";
        }
        return "null";
    }

    /**
     * 1 gives SUPERTYPE and 2 gives COMMON; every other code returns the text "null".
     */
    public static String kindName(int kind) {
        if (kind == 1) {
            return "SUPERTYPE";
        }
        if (kind == 2) {
            return "COMMON";
        }
        return "null";
    }
}
