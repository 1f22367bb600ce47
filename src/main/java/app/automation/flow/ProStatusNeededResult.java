/*
 * A ValidationResult that carries one ProStatusNeeded reason, with equality and hashing both
 * delegated to that reason.
 */
package app.automation.flow;

import com.evrilin.ui.automations.host.base.domain.FlowValidator;

public final class ProStatusNeededResult extends ValidationResult {

    public final FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason reason;

    public ProStatusNeededResult(FlowValidator.ValidationResult.Fail.ProStatusNeeded.Reason reason) {
        this.reason = reason;
    }

    /**
     * Two results are equal when they are the same object, or when both are ProStatusNeededResult
     * instances whose reasons are equal; anything else, including null, gives false.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProStatusNeededResult) {
                ProStatusNeededResult proStatusNeededResult = (ProStatusNeededResult) other;
                if (this.reason.equals(proStatusNeededResult.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    /**
     * Produces a string such as ProStatusNeeded(reason=X), where X is whatever the reason's own
     * toString returns.
     */
    public final String toString() {
        return "ProStatusNeeded(reason=" + this.reason + ")";
    }
}
