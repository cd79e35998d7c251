/*
 * A final class with no members, so only its type tells instances apart.
 */
package remote;

public final class DeviceEvent {
}
