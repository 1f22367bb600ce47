/*
 * ShutdownState without a reason, shared through the static instance field.
 */
package app.websocket;

public final class Cancelled extends ShutdownState {
    public static final Cancelled instance = new Cancelled();
}
