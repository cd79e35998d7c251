/*
 * View and device helpers: enabling or disabling a whole view tree, one short vibration chosen by
 * API level, and a pattern for combining diacritical marks.
 */
package app.util;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;
import kotlin.text.Regex;

public final class ViewUtils {
    /**
     * Matches runs of characters from the Unicode combining diacritical marks block, such as the
     * accent split off when "é" is decomposed into "e" plus a mark.
     */
    public static final Regex DIACRITICS_PATTERN = new Regex("\\p{InCombiningDiacriticalMarks}+");
    
    public static final void setEnabledRecursive(@org.jetbrains.annotations.NotNull()
    android.view.View $this$setEnabledRecursive, boolean enabled) {
        // The view is set before its children, and the recursion reaches every descendant at any
        // depth.
        $this$setEnabledRecursive.setEnabled(enabled);
        if ($this$setEnabledRecursive instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) $this$setEnabledRecursive;
            // Walks the direct children of the group
            Iterator<View> iterator = ViewGroupKt.iterator(group);
            while (iterator.hasNext()) {
                setEnabledRecursive(iterator.next(), enabled);
            }
        }
    }
    
    public static final void vibrate(@org.jetbrains.annotations.NotNull()
    android.content.Context $this$vibrate) {
        int sdkInt = Build.VERSION.SDK_INT;
        Vibrator vibrator = null;
        // From API 31 the default vibrator comes from VibratorManager; older releases fetch the
        // Vibrator service directly.
        if (sdkInt >= Build.VERSION_CODES.S) {
            Object systemService = $this$vibrate.getSystemService("vibrator_manager");
            VibratorManager manager;
            if (systemService instanceof VibratorManager) {
                manager = (VibratorManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                vibrator = manager.getDefaultVibrator();
            }
        } else {
            Object systemService = $this$vibrate.getSystemService("vibrator");
            if (systemService instanceof Vibrator) {
                vibrator = (Vibrator) systemService;
            }
        }
        // Without a vibrator service or vibrator hardware, the call does nothing.
        if (vibrator != null && vibrator.hasVibrator()) {
            // From API 26 a 200 ms one-shot at default amplitude is used, and exceptions are
            // printed and swallowed; older releases use the legacy duration call.
            if (sdkInt >= Build.VERSION_CODES.O) {
                try {
                    vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                vibrator.vibrate(200L);
            }
        }
    }
}
