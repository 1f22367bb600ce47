/*
 * Shared stateless closed status; use instance rather than creating new objects.
 */
package app.contextmenu;

public final class ClosedStatus extends EmptyResult {
    public static final ClosedStatus instance = new ClosedStatus();

    @Override
    public final String toString() {
        return "Closed";
    }
}
