package app.tvremote.callbacks;

/**
 * Adapts a no-argument function returning a Boolean to q1.b_2.a_2.
 * Equality and hash code follow the wrapped function.
 */
public final class FunctionBooleanWrapper implements q1.b_2.a_2, fb.e {
    public final eb.a_2 function;

    public FunctionBooleanWrapper(FalseSupplier function) {
        this.function = function;
    }

    @Override
    public final eb.a_2 a() {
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
                && fb.i_2.a(function, ((fb.e) obj).a());
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
