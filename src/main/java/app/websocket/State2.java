/*
 * Root of the state values: Idle, and ShutdownState with its subtypes.
 */
package app.websocket;

public abstract class State2 {
}
