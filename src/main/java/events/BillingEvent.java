/*
 * Holds no state and no behavior; an instance can be told apart only by its class.
 */
package events;

public final class BillingEvent {
}
