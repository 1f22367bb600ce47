/*
 * Value object holding one TriggerType2; two selections are equal exactly when they hold the same
 * enum constant, which == can test because each enum constant exists once.
 */
package app.automations.model;

import app.common.util.AppHelpers;

public final class TriggerSelection extends AppHelpers {
    public final TriggerType2 triggerType;

    public TriggerSelection(TriggerType2 triggerType) {
        this.triggerType = triggerType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TriggerSelection) {
                TriggerSelection selection = (TriggerSelection) other;
                if (this.triggerType == selection.triggerType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the enum's own hash; a null triggerType makes this throw
        // NullPointerException.
        return this.triggerType.hashCode();
    }

    @Override
    public final String toString() {
        return "Trigger(triggerType=" + this.triggerType + ")";
    }
}
