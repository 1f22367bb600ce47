/*
 * Wraps a source flow so each collection runs through a TimestampedFlow collector built around the
 * caller's collector and the held PageTimestampRequest. Collecting this flow collects the source
 * with that wrapper. The variant is forwarded to the wrapper as 0 for 0 and as 1 for any other
 * value.
 */
package app.automation;

import app.automation.flow.PageTimestampRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class FilteredFlow implements Flow {
    public final int variant;
    public final Flow source;
    public final PageTimestampRequest filter;

    public FilteredFlow(Flow flow, PageTimestampRequest pageTimestampRequest, int i) {
        this.variant = i;
        this.source = flow;
        this.filter = pageTimestampRequest;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                TimestampedFlow timestampedFlow = new TimestampedFlow(flowCollector, this.filter, 0);
                Object collect = this.source.collect(timestampedFlow, continuation);
                // A suspended result is passed up unchanged so the coroutine can resume later, and
                // a finished collection yields Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                TimestampedFlow timestampedFlow2 = new TimestampedFlow(flowCollector, this.filter, 1);
                Object collect2 = this.source.collect(timestampedFlow2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
        }
    }
}
