/*
 * Bundles the click, long-click and context-item handlers that the user input block view holder
 * passes to its content, and compares them by value across all three.
 */
package app.automation.userinput;

import app.automation.AutomationHostCallback;
import app.automation.AutomationHostLambda;

public final class AutomationUserInputBlockCallback {

    public final AutomationHostCallback onClick;

    public final AutomationHostLambda onLongClick;

    public final AutomationHostCallback onContextItemClick;

    public AutomationUserInputBlockCallback(AutomationHostCallback onClick, AutomationHostLambda onLongClick, AutomationHostCallback onContextItemClick) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onContextItemClick = onContextItemClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutomationUserInputBlockCallback)) {
            return false;
        }
        AutomationUserInputBlockCallback automationUserInputBlockCallback = (AutomationUserInputBlockCallback) other;
        if (this.onClick.equals(automationUserInputBlockCallback.onClick) && this.onLongClick.equals(automationUserInputBlockCallback.onLongClick) && this.onContextItemClick.equals(automationUserInputBlockCallback.onContextItemClick)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the hashes as (onClick*31 + onLongClick)*31 + onContextItemClick; for example,
     * hashes 1, 2 and 3 give (31+2)*31+3 = 1026. All three handlers must be non-null, because
     * equals and hashCode call them directly.
     */
    @Override
    public final int hashCode() {
        return this.onContextItemClick.hashCode() + ((this.onLongClick.hashCode() + (this.onClick.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AutomationUserInputBlockCallback(onClick=" + this.onClick + ", onLongClick=" + this.onLongClick + ", onContextItemClick=" + this.onContextItemClick + ")";
    }
}
