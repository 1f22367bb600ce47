/*
 * Adapts a Flow2 source into a kotlinx Flow. collect wraps the caller's collector in an
 * intermediate collector chosen by variant, then hands that wrapper to upstream.collect, so values
 * pass from upstream through the wrapper to the caller. Each branch pairs its wrapper with a fixed
 * integer argument. No state is kept between calls, and every collect builds a fresh wrapper.
 */
package app.conversation;

import flows.ValueCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

import streams.Flow2;

import app.livechat.conversation.SwitchMappingCollector;

import app.screens.TransformingCollector;

public final class TransformingFlow implements Flow {
    /**
     * Selects the wrapper: 0 and 1 give MappingFlowCollector, 2 to 4 give TransformingCollector,
     * and 5 gives SwitchMappingCollector; any other value, negatives included, takes the default
     * SwitchMappingCollector branch.
     */
    public final int variant;
    /**
     * The source actually collected; every branch passes its wrapper and the caller's continuation
     * to this object's collect.
     */
    public final Flow2 upstream;

    public TransformingFlow(Flow2 upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    // Each variant wraps the downstream collector in a different collector before collecting upstream.
    @Override
    public final Object collect(ValueCollector collector, Continuation continuation) {
        switch(variant) {
            case 0:
                {
                    MappingFlowCollector mappingCollector = new MappingFlowCollector(collector, 0);
                    Object result = this.upstream.collect(mappingCollector, continuation);
                    // Suspending-call convention: if upstream suspended, the COROUTINE_SUSPENDED
                    // marker goes back so the caller suspends too. Otherwise upstream finished
                    // synchronously and its result is replaced with Unit.INSTANCE. Every branch
                    // below ends the same way.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    MappingFlowCollector mappingCollector = new MappingFlowCollector(collector, 1);
                    Object result = this.upstream.collect(mappingCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 2:
                {
                    TransformingCollector transformingCollector = new TransformingCollector(collector, 17);
                    Object result = this.upstream.collect(transformingCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 3:
                {
                    TransformingCollector transformingCollector = new TransformingCollector(collector, 20);
                    Object result = this.upstream.collect(transformingCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 4:
                {
                    TransformingCollector transformingCollector = new TransformingCollector(collector, 21);
                    Object result = this.upstream.collect(transformingCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 5:
                {
                    SwitchMappingCollector switchCollector = new SwitchMappingCollector(collector, 10);
                    Object result = this.upstream.collect(switchCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Reached for variant 6 and for any value outside 0 to 5.
            default:
                {
                    SwitchMappingCollector switchCollector = new SwitchMappingCollector(collector, 21);
                    Object result = this.upstream.collect(switchCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
