/*
 * Base for constraint controllers: subclasses supply a priority and a test for when an observed
 * value leaves the constraint unmet, and track wraps this controller in a flow.
 */
package work.constraints;

import app.flow8.FlowKt;
import app.flow8.PermissionRequest;

import lambdas.FlowBlock;

import workmanager.JobConstraints;

import trackers.SampleEvent;

public abstract class ConstraintController<T> implements Controller {

    public final SampleEvent tracker;

    public ConstraintController(SampleEvent tracker) {
        this.tracker = tracker;
    }

    public abstract int getPriority();

    public abstract boolean isUnsatisfiedBy(T value);

    @Override
    public final PermissionRequest track(JobConstraints constraints) {
        return FlowKt.createFlow(new FlowBlock(3, this, null));
    }
}
