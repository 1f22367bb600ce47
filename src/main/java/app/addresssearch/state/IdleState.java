/*
 * Singleton search state with no data, shared through INSTANCE; with no equals override, it
 * compares by identity.
 */
package app.addresssearch.state;

public final class IdleState extends SearchState {

    public static final IdleState INSTANCE = new IdleState();
}
