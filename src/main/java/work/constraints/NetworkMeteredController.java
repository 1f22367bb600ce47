/*
 * Controller for jobs that require a metered network, reporting priority 7 to ConstraintMonitor.
 */
package work.constraints;

import app.workdb.JobSpec;

import workmanager.LoggerRegistry;
import workmanager.NetworkType;

import constraintstate.ConstraintState;

import trackers.SampleEvent;

public final class NetworkMeteredController extends ConstraintController<ConstraintState> {
    private final int priority;

    static {
        LoggerRegistry.createTag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(SampleEvent tracker) {
        super(tracker);
        this.priority = 7;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isUnsatisfiedBy(ConstraintState newValue) {
        // Unmet when offline, on an unmetered network, or blocked; e.g. connected, metered and
        // unblocked gives false, meaning the constraint is met.
        return !newValue.isConnected || !newValue.isMetered || newValue.isBlocked;
    }

    @Override
    public final boolean isConstraintMet(JobSpec jobSpec) {
        // Only jobs whose network type is exactly METERED are covered.
        return jobSpec.constraints.networkType == NetworkType.METERED;
    }
}
