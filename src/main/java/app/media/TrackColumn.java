/*
 * Zero-argument function object that yields the column name "track"; the static INSTANCE is one
 * shared copy for all callers.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TrackColumn extends Lambda implements Function0 {
    public static final TrackColumn INSTANCE = new TrackColumn();

    public TrackColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "track";
    }
}
