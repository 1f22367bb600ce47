/*
 * Adapts an upstream flow by wrapping each downstream collector before collecting. index picks one
 * of five collector classes and the int handed to it, and collect returns whatever
 * upstream.collect returns with the given continuation. A new wrapper is made on every collect
 * call, so separate collections share no collector instance.
 */
package lanvinia;

import app.conversation.MappingFlowCollector;

import app.flow.ops.FlowOperator;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow8.z1_2;

import app.flow9.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.screens.TransformingCollector;

import app.livechat.conversation.SwitchMappingCollector;

public final class SwitchingFlow implements Flow {

    public final z1_2 upstream;
    public final int index;

    public SwitchingFlow(z1_2 upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Cases 0 to 18 are explicit, while index 19 and any other value, negatives included,
        // reach default. For example, index 9 wraps the collector as MappingCollector with 13, and
        // index 1 wraps it as MappingFlowCollector with 13.
        switch (index) {
            // Indices 0 to 4 use MappingFlowCollector with 12, 13, 17, 20 and 25.
            case 0:
            {
                return upstream.collect(new MappingFlowCollector(collector, 12), continuation);
            }
            case 1:
            {
                return upstream.collect(new MappingFlowCollector(collector, 13), continuation);
            }
            case 2:
            {
                return upstream.collect(new MappingFlowCollector(collector, 17), continuation);
            }
            case 3:
            {
                return upstream.collect(new MappingFlowCollector(collector, 20), continuation);
            }
            case 4: {
                return upstream.collect(new MappingFlowCollector(collector, 25), continuation);
            }
            // Indices 5 and 6 use FlowOperator, with 7 and 22.
            case 5:
            {
                return upstream.collect(new FlowOperator(collector, 7), continuation);
            }
            case 6:
            {
                return upstream.collect(new FlowOperator(collector, 22), continuation);
            }
            // Indices 7 to 13 use MappingCollector with 7, 9 and then 13 to 17. The same int can
            // appear under another class, such as 17 at indices 2 and 13, and there it goes to a
            // different constructor.
            case 7: {
                return upstream.collect(new MappingCollector(collector, 7), continuation);
            }
            case 8: {
                return upstream.collect(new MappingCollector(collector, 9), continuation);
            }
            case 9: {
                return upstream.collect(new MappingCollector(collector, 13), continuation);
            }
            case 10: {
                return upstream.collect(new MappingCollector(collector, 14), continuation);
            }
            case 11: {
                return upstream.collect(new MappingCollector(collector, 15), continuation);
            }
            case 12: {
                return upstream.collect(new MappingCollector(collector, 16), continuation);
            }
            case 13: {
                return upstream.collect(new MappingCollector(collector, 17), continuation);
            }

            // Indices 14 to 17 use TransformingCollector with 3, 10, 24 and 25.
            case 14: {
                return upstream.collect(new TransformingCollector(collector, 3), continuation);
            }
            case 15: {
                return upstream.collect(new TransformingCollector(collector,10), continuation);
            }
            case 16: {
                return upstream.collect(new TransformingCollector(collector,24), continuation);
            }
            case 17: {
                return upstream.collect(new TransformingCollector(collector,25), continuation);
            }
            // Index 18 and the default case both use SwitchMappingCollector, with 15 and 28
            // respectively.
            case 18: {
                return upstream.collect(new SwitchMappingCollector(collector, 15), continuation);
            }
            default: {
                return upstream.collect(new SwitchMappingCollector(collector, 28), continuation);
            }
        }

    }

}
