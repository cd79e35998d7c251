/*
 * Zero-argument function whose invoke always yields the column name "artist_id"; the static
 * INSTANCE gives callers one reusable object of it.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ArtistIdColumn extends Lambda implements Function0 {
    public static final ArtistIdColumn INSTANCE = new ArtistIdColumn();

    public ArtistIdColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "artist_id";
    }
}
