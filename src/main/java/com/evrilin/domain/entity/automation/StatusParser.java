/*
 * Turns a status string into a flow status, returning an existing INSTANCE for known values and an
 * Unknown wrapper for anything else.
 */
package com.evrilin.domain.entity.automation;

public final class StatusParser {
    /**
     * Checks Active, then Deleted, then PermanentlyDeleted. str must be non-null, because calling
     * equals on null throws.
     */
    public static FlowEntity.Status parse(String str) {
        FlowEntity.Status status = FlowEntity.Status.Active.INSTANCE;
        if (str.equals(status.getValue())) {
            return status;
        }
        FlowEntity.Status status2 = FlowEntity.Status.Deleted.INSTANCE;
        if (str.equals(status2.getValue())) {
            return status2;
        }
        FlowEntity.Status status3 = FlowEntity.Status.PermanentlyDeleted.INSTANCE;
        if (str.equals(status3.getValue())) {
            return status3;
        }
        // Each unmatched call creates a new Unknown that keeps the raw string.
        return new FlowEntity.Status.Unknown(str);
    }
}
