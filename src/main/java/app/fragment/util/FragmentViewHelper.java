/*
 * Static helpers, mostly for fragment view state. They map Android View visibility constants (0
 * visible, 4 invisible, 8 gone) to a 1-based state code, where 1 is removed, 2 visible, 3 gone and
 * 4 invisible, and they apply such a code back to a view. effectiveVisibility feeds
 * toVisibilityState, applyVisibility consumes the same codes and visibilityName names them, so all
 * four must keep one numbering. The other methods are small standalone helpers for building
 * strings, filling lists and maps, writing a Thrift message, a fixed service iterator and stage
 * names.
 */
package app.fragment.util;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import androidx.activity.Utils2;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;



public final class FragmentViewHelper {

    /**
     * Maps View.VISIBLE (0) to 2, View.INVISIBLE (4) to 4 and View.GONE (8) to 3. Any other int
     * throws IllegalArgumentException, so 1, for example, is rejected. No input yields 1, because
     * removal is not a visibility value.
     */
    public static int toVisibilityState(int i) {
        if (i == 0) {
            return 2;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 8) {
            return 3;
        }
        throw new IllegalArgumentException(Utils2.append("Unknown visibility ", i));
    }

    /**
     * Puts num→str and then i→str2 into the raw map and returns i boxed. A duplicate key is
     * overwritten, so if num equals i the map ends with str2 under that key.
     */
    public static Integer putPair(HashMap hashMap, Integer num, String str, int i, String str2) {
        hashMap.put(num, str);
        Integer num2 = i;
        hashMap.put(num2, str2);
        return num2;
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static StringBuilder concatWithInt(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }

    public static StringBuilder concatWithInts(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }

    public static void addFourStrings(ArrayList arrayList, String str, String str2, String str3, String str4) {
        arrayList.add(str);
        arrayList.add(str2);
        arrayList.add(str3);
        arrayList.add(str4);
    }

    /**
     * Writes one Thrift message in order: begin on tProtocol, the body written by tBase to
     * tProtocol2, end on tProtocol, then a flush of tProtocol's transport so buffered bytes are
     * sent. A TException at any step propagates before the flush.
     */
    public static void writeMessage(TProtocol tProtocol, TMessage tMessage, TBase tBase, TProtocol tProtocol2) throws TException {
        tProtocol.writeMessageBegin(tMessage);
        tBase.write(tProtocol2);
        tProtocol.writeMessageEnd();
        tProtocol.getTransport().flush();
    }

    // State: 1 removed, 2 visible, 3 gone, 4 invisible.
    public static final void applyVisibility(int i, View view) {
        // Zero is not a valid state and throws through throw null. Codes above 4 fall through
        // every branch and leave the view unchanged.
        if (i == 0) {
            throw null;
        }
        // Shifting to 0-based lets each branch test one value: 0 removed, 1 visible, 2 gone, 3
        // invisible. For example, state 3 gives i2 = 2, which sets GONE (8).
        int i2 = i - 1;
        if (i2 == 0) {
            // Removal detaches the view from its parent ViewGroup. A view with no parent is left
            // as it is, and nothing is logged.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                // Logging is gated on the verbose level (2 is Log.VERBOSE), so the message strings
                // are built only when that level is enabled.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
                }
                viewGroup.removeView(view);
                return;
            }
            return;
        }
        if (i2 == 1) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
            }
            view.setVisibility(0);
            return;
        }
        if (i2 == 2) {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
            }
            view.setVisibility(8);
            return;
        }
        if (i2 != 3) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
        }
        view.setVisibility(4);
    }

    /**
     * A view that is VISIBLE but fully transparent (alpha 0) counts as invisible, state 4.
     * Otherwise its View constant is mapped, so alpha 0 with GONE still gives 3.
     */
    public static int effectiveVisibility(View view) {
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        }
        return toVisibilityState(view.getVisibility());
    }

    /**
     * Returns an iterator over a single AndroidDispatcherFactory, typed as MainDispatcherFactory.
     * Any Throwable raised while building it is wrapped in ServiceConfigurationError.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    /**
     * Names the state codes used above. Any value outside 1..4 gives the string "null".
     */
    public static String visibilityName(int i) {
        return i == 1 ? "REMOVED" : i == 2 ? "VISIBLE" : i == 3 ? "GONE" : i == 4 ? "INVISIBLE" : "null";
    }

    /**
     * Maps 1..6 to stage names, and any other value to the string "null".
     */
    public static String stageName(int i) {
        return i == 1 ? "INITIALIZE" : i == 2 ? "RESOURCE_CACHE" : i == 3 ? "DATA_CACHE" : i == 4 ? "SOURCE" : i == 5 ? "ENCODE" : i == 6 ? "FINISHED" : "null";
    }
}
