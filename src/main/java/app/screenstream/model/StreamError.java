/*
 * Stream errors; Unknown is shared through INSTANCE.
 */
package app.screenstream.model;

public abstract class StreamError extends AppError {

    public static final class Unknown extends StreamError {
        public static final Unknown INSTANCE = new Unknown();
    }
}
