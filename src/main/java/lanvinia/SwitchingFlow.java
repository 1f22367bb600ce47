package lanvinia;

import app.conversation.MappingFlowCollector;

import app.flow.ops.FlowOperator;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow8.z1_2;

import app.flow9.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import app.screens.TransformingCollector;

import app.livechat.conversation.SwitchMappingCollector;

/**
 * A Flow that wraps the downstream collector in a wrapper chosen by index, then collects upstream
 * through that wrapper.
 */
public final class SwitchingFlow implements Flow {

    public final z1_2 upstream;
    public final int index;

    /**
     * The index is stored without a range check, and any value outside 0–18 takes the default
     * branch.
     */
    public SwitchingFlow(z1_2 upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // The wrapper class and its integer are fixed per index and change together. For example,
        // 13 goes to MappingFlowCollector for index 1 but to MappingCollector for index 9. Editing
        // either value alone changes which wrapper a caller gets.
        switch (index) {
            case 0:
            {
                upstream.collect(new MappingFlowCollector(collector, 12), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1:
            {
                upstream.collect(new MappingFlowCollector(collector, 13), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2:
            {
                upstream.collect(new MappingFlowCollector(collector, 17), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 3:
            {
                upstream.collect(new MappingFlowCollector(collector, 20), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                upstream.collect(new MappingFlowCollector(collector, 25), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5:
            {
                // Indexes 5 and 6 use FlowOperator, and 7 to 13 use MappingCollector.
                upstream.collect(new FlowOperator(collector, 7), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 6:
            {
                upstream.collect(new FlowOperator(collector, 22), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 7: {
                upstream.collect(new MappingCollector(collector, 7), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 8: {
                upstream.collect(new MappingCollector(collector, 9), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 9: {
                upstream.collect(new MappingCollector(collector, 13), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 10: {
                upstream.collect(new MappingCollector(collector, 14), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 11: {
                upstream.collect(new MappingCollector(collector, 15), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 12: {
                upstream.collect(new MappingCollector(collector, 16), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 13: {
                upstream.collect(new MappingCollector(collector, 17), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }

            case 14: {
                // Indexes 14 to 17 use TransformingCollector, and 18 and above use
                // SwitchMappingCollector.
                upstream.collect(new TransformingCollector(collector, 3), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 15: {
                upstream.collect(new TransformingCollector(collector,10), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 16: {
                upstream.collect(new TransformingCollector(collector,24), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 17: {
                upstream.collect(new TransformingCollector(collector,25), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 18: {
                upstream.collect(new SwitchMappingCollector(collector, 15), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // This branch covers 19 and above as well as negative indexes.
            default: {
                upstream.collect(new SwitchMappingCollector(collector, 28), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }

    }

}
