/*
 * TimedState that additionally reports whether it is interactive.
 */
package app.ui.loading;

public interface InteractiveState extends TimedState {
    boolean isInteractive();
}
