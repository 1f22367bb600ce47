/*
 * Wraps a DelegatingFlow so that collecting it first wraps the downstream collector in one of
 * three collector types, chosen by kind, and then hands collection to the source. The integer
 * given to each wrapper's constructor selects a behaviour inside that wrapper class. If the source
 * suspends, the suspension marker is returned as is; otherwise collect returns Unit.
 */
package app.notify;

import app.conversation.MappingFlowCollector;

import app.fennoza.DelegatingFlow;

import app.flow.ops.FlowOperator;

import kotlinx.coroutines.flow.FlowCollector;

import app.cuf.edit.ValueCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class MappedFlow implements Flow {
    public final int kind;
    public final DelegatingFlow source;

    public MappedFlow(DelegatingFlow delegatingFlow, int i) {
        this.kind = i;
        this.source = delegatingFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kind 0 uses MappingFlowCollector, kinds 1 and 2 use FlowOperator with different
        // selectors, and any other value falls through to ValueCollector, so kind 5 behaves like
        // kind 3.
        switch (this.kind) {
            case 0:
                Object objCollect = this.source.collect(new MappingFlowCollector(flowCollector, 21), continuation);
                // COROUTINE_SUSPENDED is passed through so the caller's continuation can resume
                // later. Any other result from the source is replaced by Unit, because collect
                // completes without a value.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                Object objCollect2 = this.source.collect(new FlowOperator(flowCollector, 13), continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            case 2:
                Object objCollect3 = this.source.collect(new FlowOperator(flowCollector, 14), continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
            default:
                Object objCollect4 = this.source.collect(new ValueCollector(flowCollector, 7), continuation);
                return objCollect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect4 : Unit.INSTANCE;
        }
    }
}
