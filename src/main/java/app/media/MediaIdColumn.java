/*
 * Zero-argument function returning the fixed column name "_id"; INSTANCE is a single shared
 * object, and super(0) records the arity.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MediaIdColumn extends Lambda implements Function0 {
    public static final MediaIdColumn INSTANCE = new MediaIdColumn();

    public MediaIdColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "_id";
    }
}
