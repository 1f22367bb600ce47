/*
 * Marker interface with no members, implemented by SessionPrefs.
 */
package app.inbox;

public interface SessionStore {
}
