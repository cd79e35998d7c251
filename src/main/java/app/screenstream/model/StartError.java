/*
 * Start errors; AddressInUse is shared through INSTANCE.
 */
package app.screenstream.model;

public abstract class StartError extends AppError {

    public static final class AddressInUse extends StartError {
        public static final AddressInUse INSTANCE = new AddressInUse();
    }
}
