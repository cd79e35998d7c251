package app.tvremote.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a no-argument function returning a Boolean to q1.b_2.a_2.
 * Equality and hash code follow the wrapped function.
 */
public final class FunctionBooleanWrapper implements q1.b_2.a_2, fb.e {
    public final Function0 function;

    public FunctionBooleanWrapper(FalseSupplier function) {
        this.function = function;
    }

    @Override
    public final Function0 a() {
        return function;
    }

    @Override
    public final boolean b() {
        // The function must return a Boolean; a null result throws on unboxing.
        return (Boolean) function.invoke();
    }

    @Override
    public boolean equals(Object obj) {
        // Wrappers are equal when their wrapped functions are equal, which keeps equals consistent
        // with hashCode.
        return (obj instanceof q1.b_2.a_2) && (obj instanceof fb.e)
                && Intrinsics.areEqual(function, ((fb.e) obj).a());
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
