/*
 * Supplies the column name "album" as a zero-argument function; INSTANCE is one shared object, so
 * callers need not allocate their own.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlbumColumn extends Lambda implements Function0 {
    public static final AlbumColumn INSTANCE = new AlbumColumn();

    public AlbumColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "album";
    }
}
