/*
 * Two-valued open or closed state with no fields or behaviour.
 */
package app.messaging;

public enum OpenState {
    Opened,
    Closed;

	private OpenState(){}
}
