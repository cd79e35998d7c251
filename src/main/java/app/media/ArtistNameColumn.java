/*
 * Gives the column name "artist" through a no-argument invoke; super(0) declares that arity, and
 * INSTANCE is the single shared copy.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ArtistNameColumn extends Lambda implements Function0 {
    public static final ArtistNameColumn INSTANCE = new ArtistNameColumn();

    public ArtistNameColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "artist";
    }
}
