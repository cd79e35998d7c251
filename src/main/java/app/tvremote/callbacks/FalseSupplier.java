package app.tvremote.callbacks;

/**
 * A no-argument function that always returns false.
 */
public final class FalseSupplier extends fb.k_2 implements eb.a_2 {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return false;
    }
}
