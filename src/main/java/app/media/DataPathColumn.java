/*
 * Zero-argument function that always returns the column name "_data"; its single shared INSTANCE
 * avoids allocating a new function per use.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DataPathColumn extends Lambda implements Function0 {
    public static final DataPathColumn INSTANCE = new DataPathColumn();

    public DataPathColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "_data";
    }
}
