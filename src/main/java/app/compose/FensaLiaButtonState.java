/*
 * Four fixed instances serve as button states and are compared by identity, because the class
 * defines no equals. The view model starts with pending and later writes empty or filled.
 */
package app.compose;

public final class FensaLiaButtonState {
    public static final FensaLiaButtonState empty = new FensaLiaButtonState();
    public static final FensaLiaButtonState filled = new FensaLiaButtonState();
    public static final FensaLiaButtonState loading = new FensaLiaButtonState();
    public static final FensaLiaButtonState pending = new FensaLiaButtonState();
}
