package app.event;

/**
 * Empty: no fields or methods, so only the type itself carries meaning.
 */
public final class ConnectedEvent {
}
