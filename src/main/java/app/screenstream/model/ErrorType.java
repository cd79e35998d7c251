/*
 * An error family with one case, Unexpected, shared through instance.
 */
package app.screenstream.model;

public abstract class ErrorType extends AppError {

    public static final class Unexpected extends ErrorType {
        public static final Unexpected instance = new Unexpected();
    }
}
