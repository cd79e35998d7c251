/*
 * A final class with nothing inside it, so it carries no data beyond its type.
 */
package events;

public final class ConfigFetchedEvent {
}
