/*
 * A memberless final class, so instances carry no data beyond their type.
 */
package events;

public final class UpgradeInfoChangedEvent {
}
