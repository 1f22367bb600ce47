/*
 * Callbacks for cancel, dismiss, reset, text input and retry actions.
 */
package app.db;

public interface ActionCallbacks {
    void onCancel();

    void onDismiss();

    void onReset();

    void onInput(String str);

    void onRetry();
}
