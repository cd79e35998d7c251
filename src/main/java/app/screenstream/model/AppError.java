package app.screenstream.model;

/**
 * An error of the screen stream: the server, the projection or the state machine. Subclasses print
 * their simple class name.
 */
public abstract class AppError {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
