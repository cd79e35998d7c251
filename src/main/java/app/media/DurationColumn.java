/*
 * Column-name supplier for "duration": a zero-argument function object whose invoke returns that
 * fixed string, shared through INSTANCE.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DurationColumn extends Lambda implements Function0 {
    public static final DurationColumn INSTANCE = new DurationColumn();

    public DurationColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "duration";
    }
}
