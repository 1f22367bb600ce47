/*
 * Flow wrapper that collects its upstream through a SegmentFlowCollector built from the downstream
 * collector and the view model; id 0 selects collector variant 0 and any other id selects variant
 * 1.
 */
package app.audience;

import app.fennoza.DelegatingFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SegmentFlow implements Flow {
    public final int id;
    public final DelegatingFlow upstream;
    public final AudienceViewModel viewModel;

    public SegmentFlow(DelegatingFlow delegatingFlow, AudienceViewModel audienceViewModel, int i) {
        this.id = i;
        this.upstream = delegatingFlow;
        this.viewModel = audienceViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.id) {
            case 0:
                Object collect = this.upstream.collect(new SegmentFlowCollector(flowCollector, this.viewModel, 0), continuation);
                // When the upstream suspends, the COROUTINE_SUSPENDED marker must be returned as
                // is so the coroutine can resume later; otherwise collection has finished and Unit
                // is returned.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            default:
                Object collect2 = this.upstream.collect(new SegmentFlowCollector(flowCollector, this.viewModel, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
        }
    }
}
