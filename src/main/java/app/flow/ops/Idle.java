/*
 * Single shared PageState instance for the idle state.
 */
package app.flow.ops;

public final class Idle extends PageState {
    public static final Idle instance = new Idle();
}
