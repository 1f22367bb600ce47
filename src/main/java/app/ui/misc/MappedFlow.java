/*
 * Flow that wraps an upstream DispatchFlow and, on each collect, sends its values to the
 * downstream collector through a wrapping collector chosen by mode. The wrappers are FlowOperator
 * (0), MappingFlowCollector with different int arguments (1 to 4), MappingCollector (5),
 * ValueCollector (6), TransformingCollector (7) and SwitchMappingCollector (8 and any other mode).
 * The upstream is collected once per collect call.
 */
package app.ui.misc;

import app.chat.compose.DispatchFlow;
import app.conversation.MappingFlowCollector;
import app.cuf.edit.ValueCollector;
import app.flow.ops.FlowOperator;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow9.MappingCollector;
import app.screens.TransformingCollector;
import app.livechat.conversation.SwitchMappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class MappedFlow implements Flow {
    public final DispatchFlow upstream;
    public final int mode;

    public MappedFlow(DispatchFlow dispatchFlow, int mode) {
        this.mode = mode;
        this.upstream = dispatchFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object visit;
        // Each branch passes the downstream collector and a fixed integer to its wrapper, so modes
        // that share a wrapper class differ only in that number.
        switch (this.mode) {
            case 0:
                visit = this.upstream.collect(new FlowOperator(flowCollector, 24), continuation);
                break;
            case 1:
                visit = this.upstream.collect(new MappingFlowCollector(flowCollector, 0), continuation);
                break;
            case 2:
                visit = this.upstream.collect(new MappingFlowCollector(flowCollector, 19), continuation);
                break;
            case 3:
                visit = this.upstream.collect(new MappingFlowCollector(flowCollector, 21), continuation);
                break;
            case 4:
                visit = this.upstream.collect(new MappingFlowCollector(flowCollector, 26), continuation);
                break;
            case 5:
                visit = this.upstream.collect(new MappingCollector(flowCollector, 28), continuation);
                break;
            case 6:
                visit = this.upstream.collect(new ValueCollector(flowCollector, 9), continuation);
                break;
            case 7:
                visit = this.upstream.collect(new TransformingCollector(flowCollector, 14), continuation);
                break;
            case 8:
                visit = this.upstream.collect(new SwitchMappingCollector(flowCollector, 5), continuation);
                break;
            // Every mode outside 0 to 8, including negative values, ends up here.
            default:
                visit = this.upstream.collect(new SwitchMappingCollector(flowCollector, 6), continuation);
                break;
        }
        // Follows the coroutine contract: if the upstream collection suspended,
        // COROUTINE_SUSPENDED is passed back to the caller; otherwise the finished collection
        // yields Unit.
        return visit != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : visit;
    }
}
