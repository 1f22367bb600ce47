/*
 * Controller for jobs that require a non-roaming network, reporting priority 7 to
 * ConstraintMonitor.
 */
package work.constraints;

import app.workdb.JobSpec;

import workmanager.LoggerRegistry;
import workmanager.NetworkType;

import constraintstate.ConstraintState;

import trackers.SampleEvent;

public final class NetworkNotRoamingController extends ConstraintController<ConstraintState> {
    private final int priority;

    static {
        LoggerRegistry.createTag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(SampleEvent tracker) {
        super(tracker);
        this.priority = 7;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isUnsatisfiedBy(ConstraintState newValue) {
        // Unmet when offline, roaming, or blocked; e.g. connected, not roaming and unblocked gives
        // false, meaning the constraint is met.
        return !newValue.isConnected || !newValue.isNotRoaming || newValue.isBlocked;
    }

    @Override
    public final boolean isConstraintMet(JobSpec jobSpec) {
        // Only jobs whose network type is exactly NOT_ROAMING are covered.
        return jobSpec.constraints.networkType == NetworkType.NOT_ROAMING;
    }
}
