/*
 * Flow that re-emits an upstream flow's values through a PreferenceStringCollector. The collector
 * wraps the downstream collector and an ApiEndpointStore, and kind picks its mode.
 */
package app.inbox;

import app.fennoza.DelegatingFlow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class SourceFlow implements Flow {
    public final int kind;
    public final DelegatingFlow transform;
    public final ApiEndpointStore source;

    /**
     * Kind is not validated; any value other than 0, 1 or 2 behaves like 3.
     */
    public SourceFlow(DelegatingFlow transform, ApiEndpointStore source, int kind) {
        this.kind = kind;
        this.transform = transform;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kinds 0 to 2 pass through unchanged as the collector mode, and every other kind passes
        // mode 3. For example, kind 1 gives mode 1 and kind 9 gives mode 3.
        switch (this.kind) {
            case 0: {
                Object result = this.transform.collect(new PreferenceStringCollector(flowCollector, this.source, 0), continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller suspends. Any completed
                // result becomes Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = this.transform.collect(new PreferenceStringCollector(flowCollector, this.source, 1), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                Object result = this.transform.collect(new PreferenceStringCollector(flowCollector, this.source, 2), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = this.transform.collect(new PreferenceStringCollector(flowCollector, this.source, 3), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
