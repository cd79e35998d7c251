/*
 * Returns the column name "album" from a zero-argument invoke, the same string AlbumColumn yields;
 * INSTANCE is the shared object callers reuse.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlbumNameColumn extends Lambda implements Function0 {
    public static final AlbumNameColumn INSTANCE = new AlbumNameColumn();

    public AlbumNameColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "album";
    }
}
