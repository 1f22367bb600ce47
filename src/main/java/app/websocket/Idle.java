/*
 * Idle State2; instance and alternate are distinct objects that are not equal.
 */
package app.websocket;

public final class Idle extends State2 {
    public static final Idle instance = new Idle();
    public static final Idle alternate = new Idle();
}
