/*
 * Wraps an upstream Flow so that collecting it first wraps the downstream sink in an adapter
 * chosen by kind. Kind 0 uses a SwitchMappingCollector built with 23, kind 1 one built with 27,
 * and any other kind a ValueCollector built with 2. The upstream is then collected into that
 * adapter under the caller's continuation. The suspension marker or Unit is returned, so the
 * wrapper behaves like any other suspending collect.
 */
package app.automations.userinput;

import app.livechat.conversation.SwitchMappingCollector;
import flows.FlowSink;
import app.cuf.edit.ValueCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class AutomationListFlowWrapper implements Flow {
    public final int kind;

    /**
     * Holds the upstream flow that each collect call subscribes to.
     */
    public final Flow collector;

    public AutomationListFlowWrapper(Flow upstream, int kind) {
        this.kind = kind;
        this.collector = upstream;
    }

    @Override
    public final Object collect(FlowSink flowCollector, Continuation continuation) {
        Object obj;
        Object suspended;
        switch (kind) {
            case 0:
                SwitchMappingCollector switchCollector = new SwitchMappingCollector(flowCollector, 23);
                obj = this.collector.collect(switchCollector, continuation);
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                // When the upstream suspended, the COROUTINE_SUSPENDED marker is returned
                // unchanged so the caller resumes later. Any other result means collection
                // finished, and it is reported as Unit.
                if (obj != suspended) {
                    obj = Unit.INSTANCE;
                }

                return obj;
            case 1:
                SwitchMappingCollector mappingCollector = new SwitchMappingCollector(flowCollector, 27);
                obj = this.collector.collect(mappingCollector, continuation);
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                if (obj != suspended) {
                    obj = Unit.INSTANCE;
                }

                return obj;
            // Every kind other than 0 or 1 ends up here.
            default:
                ValueCollector valueCollector = new ValueCollector(flowCollector, 2);
                obj = this.collector.collect(valueCollector, continuation);
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                if (obj != suspended) {
                    obj = Unit.INSTANCE;
                }

                return obj;
        }
    }
}
