/*
 * Screen callbacks: the inherited toggle callbacks plus the automations-click and close actions.
 */
package app.syvotro.success;

import ui.control.ToggleCallbacks;

public interface SyvoTroSuccessActions extends ToggleCallbacks {
    void onAutomationsClick();

    void onClose();
}
