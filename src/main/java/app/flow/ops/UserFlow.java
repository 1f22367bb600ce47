/*
 * Flow that relays a DelegatingFlow through a FlowOperator into the caller's collector. The mode,
 * set at construction, picks the operator code. Collecting this flow collects the source once.
 */
package app.flow.ops;

import app.fennoza.DelegatingFlow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class UserFlow implements Flow {
    public final int mode;
    public final DelegatingFlow source;

    public UserFlow(DelegatingFlow source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 passes operator code 1; any other mode, including negatives, passes code 4.
        switch (mode) {
            case 0: {
                FlowOperator operator = new FlowOperator(flowCollector, 1);
                Object result = source.collect(operator, continuation);
                // A suspended source collect is returned as is so the caller suspends; a completed
                // one is reported as Unit.INSTANCE.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                FlowOperator operator = new FlowOperator(flowCollector, 4);
                Object result = source.collect(operator, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
