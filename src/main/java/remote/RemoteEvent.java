/*
 * Declares nothing inside, so instances carry no data beyond their class.
 */
package remote;

public final class RemoteEvent {
}
