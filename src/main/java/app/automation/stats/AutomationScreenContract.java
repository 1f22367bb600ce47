/*
 * One type combining the metrics, toggle, screen, item and action callback interfaces.
 */
package app.automation.stats;

import ui.control.ToggleCallbacks;

public interface AutomationScreenContract extends MetricsCallbacks, ToggleCallbacks, ScreenCallbacks, ItemCallbacks, ActionCallbacks {
}
