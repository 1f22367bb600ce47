/*
 * Turns each new observed value into a constraint-state element and publishes it to a state flow.
 */
package work.constraints;

import flow.AbstractStateFlow;
import flow.FlowCollector;

import constraintstate.Element;
import constraintstate.EmptyElement;
import constraintstate.PriorityElement;

public final class ConstraintMonitor<T> {
    public final FlowCollector flow;
    public final ConstraintController<T> controller;

    public ConstraintMonitor(ConstraintController<T> controller, FlowCollector flow) {
        this.controller = controller;
        this.flow = flow;
    }

    public final void onValueChanged(T newValue) {
        // Unmet values publish a PriorityElement carrying the controller's priority, e.g. 7 for a
        // metered-network controller; met values publish the shared EmptyElement. The flow must be
        // an AbstractStateFlow, or the cast below throws.
        Element with = this.controller.isUnsatisfiedBy(newValue) ? new PriorityElement(this.controller.getPriority()) : EmptyElement.INSTANCE;
        AbstractStateFlow abstractStateFlow = (AbstractStateFlow) this.flow;
        abstractStateFlow.setValue(with);
    }
}
