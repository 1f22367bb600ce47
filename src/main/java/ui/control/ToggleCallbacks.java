/*
 * Four callbacks a toggle reports to: show, hide, reset and timeout.
 */
package ui.control;

public interface ToggleCallbacks {

    void onShow();

    void onHide();

    void onReset();

    void onTimeout();
}
