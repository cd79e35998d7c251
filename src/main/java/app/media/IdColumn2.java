package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the fixed column name "_id"; super(0) declares a zero-argument lambda.
 */
public final class IdColumn2 extends Lambda<String> implements Function0<String> {
    public static final IdColumn2 INSTANCE = new IdColumn2();

    public IdColumn2() {
        super(0);
    }

    @NotNull
    @Override
    public final String invoke() {
        return "_id";
    }
}
