package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the fixed column name "artist", the same value ArtistNameColumn returns.
 */
public final class ArtistColumn2 extends Lambda<String> implements Function0<String> {
    public static final ArtistColumn2 INSTANCE = new ArtistColumn2();

    public ArtistColumn2() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "artist";
    }
}
