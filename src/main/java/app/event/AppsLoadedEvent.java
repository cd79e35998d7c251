/*
 * Has no fields or methods; an instance carries nothing beyond its type.
 */
package app.event;

public final class AppsLoadedEvent {
}
