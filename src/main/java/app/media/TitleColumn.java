/*
 * Supplies the column name "title" from an argument-free invoke; callers can reuse the one static
 * INSTANCE rather than build new objects.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TitleColumn extends Lambda implements Function0 {
    public static final TitleColumn INSTANCE = new TitleColumn();

    public TitleColumn() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "title";
    }
}
