/*
 * One controller class covers five constraints picked by type: charging (0), battery not low (1),
 * connected network (2), unmetered network (3) and storage not low (any other value). type decides
 * the priority set in the constructor and how isUnsatisfiedBy reads the observed value. It also
 * decides which JobSpec flag isConstraintMet checks.
 */
package work.constraints;

import app.workdb.JobSpec;

import workmanager.NetworkType;

import constraintstate.ConstraintState;

import trackers.LegacySampleEvent;
import trackers.SampleEvent;

public final class TypeConstraintController extends ConstraintController<Object> {
    private final int priority;
    private final int type;

    public TypeConstraintController(SampleEvent sampleEvent, int type) {
        super(sampleEvent);
        this.type = type;
        // Types 0 and 1 get priority 6, types 2 and 3 get 7, and any other type gets 9.
        switch (type) {
            case 0:
                this.priority = 6;
                return;
            case 1:
                this.priority = 6;
                return;
            case 2:
                this.priority = 7;
                return;
            case 3:
                this.priority = 7;
                return;
            default:
                this.priority = 9;
                return;
        }
    }

    /**
     * This constructor fixes type 1 with priority 5, below the 6 the other constructor gives type
     * 1.
     */
    public TypeConstraintController(LegacySampleEvent legacySampleEvent) {
        super(legacySampleEvent);
        this.type = 1;
        this.priority = 5;
    }

    @Override
    public final boolean isUnsatisfiedBy(Object newValue) {
        // Types 0, 1 and any other value expect a Boolean: true means met, false means unmet, and
        // null fails on unboxing. Types 2 and 3 expect a ConstraintState.
        switch (this.type) {
            case 0:
                if (((Boolean) newValue).booleanValue()) {
                    return false;
                }
                break;
            case 1:
                if (((Boolean) newValue).booleanValue()) {
                    return false;
                }
                break;
            case 2:
                ConstraintState constraintState = (ConstraintState) newValue;
                return constraintState.isBlocked || !constraintState.isConnected || !constraintState.isValidated;
            case 3:
                ConstraintState constraintState2 = (ConstraintState) newValue;
                // Unmet when offline, metered or blocked; e.g. connected, unmetered and unblocked
                // gives false.
                return !constraintState2.isConnected || constraintState2.isMetered || constraintState2.isBlocked;
            default:
                if (((Boolean) newValue).booleanValue()) {
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public final boolean isConstraintMet(JobSpec spec) {
        switch (this.type) {
            case 0:
                return spec.constraints.requiresCharging;
            case 1:
                return spec.constraints.requiresBatteryNotLow;
            case 2:
                return spec.constraints.networkType == NetworkType.CONNECTED;
            case 3:
                NetworkType networkType = spec.constraints.networkType;
                // A temporarily unmetered network also counts for type 3 jobs.
                return networkType == NetworkType.UNMETERED || networkType == NetworkType.TEMPORARILY_UNMETERED;
            default:
                return spec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final int getPriority() {
        // Every branch returns the stored priority.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                return this.priority;
            case 3:
                return this.priority;
            default:
                return this.priority;
        }
    }
}
