/*
 * A listener in which every method, onShow and onHide included, does nothing, for places where a
 * listener is required but no reaction is wanted.
 */
package app.compose;

public final class FensaLiaNoOpListener implements FensaLiaListener {

    public void onMetaErrorHelpClick() {
    }

    public void onShow() {
    }

    public void onClose() {
    }

    public void onDismissOtherOptions() {
    }

    public void onSeeOtherOptionsClick() {
    }

    public void onContinueUnifiedClick() {
    }

    public void onHide() {
    }
}
