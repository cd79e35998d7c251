/*
 * An empty final class: instances hold nothing, and only the type itself can be told apart.
 */
package events;

public final class DeviceDisconnectedEvent {
}
