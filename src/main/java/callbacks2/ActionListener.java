/*
 * Declares three no-argument callbacks, for cancelling, confirming and closing. None of them
 * returns a value.
 */
package callbacks2;

public interface ActionListener {
    void onCancel();
    void onConfirm();
    void onClose();
}
