/*
 * Screen callbacks for the connect flow, extending ConnectListener with five click and dismiss
 * actions.
 */
package app.compose;

public interface FensaLiaListener extends ConnectListener {
    void onMetaErrorHelpClick();

    void onClose();

    void onDismissOtherOptions();

    void onSeeOtherOptionsClick();

    void onContinueUnifiedClick();
}
