/*
 * State value carrying one TriggerableFlowBo. Two instances are equal exactly when their wrapped
 * flows are equal, and the hash is the wrapped flow's hash, which keeps equals and hashCode
 * consistent.
 */
package app.automation.state2;

import com.bumptech.glide.c_2;
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo;

public final class TriggerableFlowData extends c_2 {

    /**
     * Must be non-null, because equals and hashCode call it without a check.
     */
    public final TriggerableFlowBo triggerableFlow;

    public TriggerableFlowData(TriggerableFlowBo triggerableFlow) {
        this.triggerableFlow = triggerableFlow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TriggerableFlowData)) {
            return false;
        }
        TriggerableFlowData data = (TriggerableFlowData) other;
        if (this.triggerableFlow.equals(data.triggerableFlow)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.triggerableFlow.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(triggerableFlow=" + this.triggerableFlow + ")";
    }
}
