/*
 * Declares no fields or methods, so an instance carries no data beyond what its class says.
 */
package events;

public final class ConnectEventData {
}
