/*
 * Flow that collects a single upstream through one of many transforming collectors, chosen by kind
 * each time collect is called. Each kind pairs a collector class with a fixed variant number. The
 * wrapper is built fresh on every collect and wraps the downstream collector directly. Suspension
 * is passed straight back to the caller, and a finished upstream always yields Unit whatever the
 * upstream returned.
 */
package app.flow;

import app.conversation.MappingFlowCollector;
import app.cuf.edit.ValueCollector;
import app.flow.ops.FlowOperator;
import app.flow9.MappingCollector;
import app.livechat.conversation.SwitchMappingCollector;
import app.screens.TransformingCollector;
import app.ui.screens.MappedFlow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class MappedFlow implements Flow {
    /**
     * Set at construction and never changed. Kinds 0 to 20 each have their own case; any other
     * value, including 21 and negatives, falls to default.
     */
    public final int kind;
    /**
     * Shared by every collect call; apart from kind, this class keeps no state of its own.
     */
    public final MappedFlow2 upstream;

    public MappedFlow(MappedFlow2 mappedFlow2, int i) {
        this.kind = i;
        this.upstream = mappedFlow2;
    }

    // Each kind wraps the downstream collector in a different transforming collector.
    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        // A new kind needs its own case before default, or it will silently collect through
        // ValueCollector.
        switch (this.kind) {
            // Kinds 0 and 1 use MappingFlowCollector and differ only in the variant passed, 2
            // versus 28.
            case 0: {
                // The new collector wraps collector, so values reach the downstream collector only
                // after passing through this wrapper.
                Object result = this.upstream.collect(new MappingFlowCollector(collector, 2), continuation);
                Unit unit = Unit.a;
                // COROUTINE_SUSPENDED means the upstream paused, so it must reach the caller
                // unchanged for the coroutine to resume later. Any other value means collection
                // finished, and it is replaced by Unit. Every case below follows the same rule.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 1: {
                Object result = this.upstream.collect(new MappingFlowCollector(collector, 28), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 2: {
                // Kind 2 is the only kind that uses FlowOperator, with variant 24.
                Object result = this.upstream.collect(new FlowOperator(collector, 24), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 3: {
                // Kinds 3 to 10 use MappingCollector with variants 18, 19, 20, 22, 23, 24, 25 and
                // 26 in order; variant 21 is never chosen here.
                Object result = this.upstream.collect(new MappingCollector(collector, 18), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 4: {
                Object result = this.upstream.collect(new MappingCollector(collector, 19), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 5: {
                Object result = this.upstream.collect(new MappingCollector(collector, 20), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 6: {
                Object result = this.upstream.collect(new MappingCollector(collector, 22), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 7: {
                Object result = this.upstream.collect(new MappingCollector(collector, 23), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 8: {
                // Variant 24 here belongs to MappingCollector, whereas kind 2 passes the same
                // number to FlowOperator. A variant number is read only by the class it is given
                // to.
                Object result = this.upstream.collect(new MappingCollector(collector, 24), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 9: {
                Object result = this.upstream.collect(new MappingCollector(collector, 25), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 10: {
                Object result = this.upstream.collect(new MappingCollector(collector, 26), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 11: {
                // Kinds 11 to 16 use TransformingCollector with variants 4, 5, 6, 11, 14 and 27,
                // in rising order.
                Object result = this.upstream.collect(new TransformingCollector(collector, 4), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 12: {
                Object result = this.upstream.collect(new TransformingCollector(collector, 5), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 13: {
                Object result = this.upstream.collect(new TransformingCollector(collector, 6), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 14: {
                Object result = this.upstream.collect(new TransformingCollector(collector, 11), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 15: {
                Object result = this.upstream.collect(new TransformingCollector(collector, 14), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 16: {
                Object result = this.upstream.collect(new TransformingCollector(collector, 27), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 17: {
                // Kinds 17 to 20 use SwitchMappingCollector with variants 11, 12, 16 and 18. Its
                // 11 goes to a different class from TransformingCollector's 11 in kind 14.
                Object result = this.upstream.collect(new SwitchMappingCollector(collector, 11), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 18: {
                Object result = this.upstream.collect(new SwitchMappingCollector(collector, 12), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 19: {
                Object result = this.upstream.collect(new SwitchMappingCollector(collector, 16), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            case 20: {
                Object result = this.upstream.collect(new SwitchMappingCollector(collector, 18), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
            default: {
                // Every kind above 20 or below 0 lands here and uses ValueCollector variant 1, so
                // an out-of-range kind still collects instead of failing.
                Object result = this.upstream.collect(new ValueCollector(collector, 1), continuation);
                Unit unit = Unit.a;
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }

                return result;
            }
        }
    }
}
