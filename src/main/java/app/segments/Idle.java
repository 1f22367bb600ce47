/*
 * A single stateless ConnectedStatus for the idle case, shared through INSTANCE.
 */
package app.segments;

public final class Idle extends ConnectedStatus {
    public static final Idle INSTANCE = new Idle();
}
