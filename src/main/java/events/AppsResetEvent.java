/*
 * An empty final class with no fields or methods, so its type alone carries meaning.
 */
package events;

public final class AppsResetEvent {
}
