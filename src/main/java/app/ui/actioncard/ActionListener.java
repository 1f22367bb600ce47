/*
 * A listener whose methods all default to doing nothing, so implementers override only the events
 * they need.
 */
package app.ui.actioncard;

public interface ActionListener {
    default void onCancel(Object message) {
    }

    default void onShow(Object buttonText) {
    }

    default void onHide(Object message) {
    }

    default void onMessage(String message) {
        // Even the default rejects a null message with NullPointerException.
        message.getClass();
    }
}
