/*
 * Has no members at all, so any meaning rests on the class type alone.
 */
package events;

public final class PlayerEffect {
}
