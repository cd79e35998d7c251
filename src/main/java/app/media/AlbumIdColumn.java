/*
 * Zero-argument function returning the fixed column name "album_id"; callers share the single
 * INSTANCE, and the base constructor records arity 0.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AlbumIdColumn extends Lambda implements Function0 {
    public static final AlbumIdColumn INSTANCE = new AlbumIdColumn();

    public AlbumIdColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "album_id";
    }
}
