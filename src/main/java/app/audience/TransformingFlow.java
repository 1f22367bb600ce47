/*
 * Wraps an upstream flow so that every collection passes through a SegmentFlowCollector bound to
 * the AudienceViewModel. collect wraps the downstream collector, starts upstream collection and
 * returns the suspended marker when upstream suspends, or Unit otherwise.
 */
package app.audience;

import app.flow8.EventChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    // Picks the collector mode handed to SegmentFlowCollector.
    public final int variant;
    public final Flow upstream;
    public final AudienceViewModel viewModel;

    /**
     * The assignment to a Flow field means EventChannel must itself be a Flow.
     */
    public TransformingFlow(EventChannel upstream, AudienceViewModel viewModel, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Variant 0 selects collector mode 2, and any other value selects mode 3. A fresh wrapper
        // is made on each collect, so separate collections share only the view model.
        switch (variant) {
            case 0: {
                Object collect = this.upstream.collect(new SegmentFlowCollector(collector, this.viewModel, 2), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                Object collect = this.upstream.collect(new SegmentFlowCollector(collector, this.viewModel, 3), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
