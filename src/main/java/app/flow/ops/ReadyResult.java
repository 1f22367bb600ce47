/*
 * Single shared ResultState instance for the ready state.
 */
package app.flow.ops;

public final class ReadyResult extends ResultState {
    public static final ReadyResult instance = new ReadyResult();
}
