/*
 * Flow that forwards an upstream flow through a TagFilterCollector tied to one page id. The mode,
 * fixed at construction, selects the collector variant. Collecting this flow collects upstream
 * once, with the wrapping collector passing values on to the caller's collector.
 */
package app.flow.ops;

import kotlinx.coroutines.flow.FlowCollector;

import com.evrilin.domain.entity.Page;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class PageFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final Page.Id pageId;

    public PageFlow(Flow upstream, Page.Id pageId, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.pageId = pageId;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 builds the collector with variant 0; every other mode value, including negatives,
        // uses variant 1.
        switch (mode) {
            case 0: {
                TagFilterCollector collector = new TagFilterCollector(flowCollector, pageId, 0);
                Object result = upstream.collect(collector, continuation);
                // A suspended upstream collect is returned as COROUTINE_SUSPENDED so the caller
                // suspends too; any completed result is reported as Unit.INSTANCE.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                TagFilterCollector collector = new TagFilterCollector(flowCollector, pageId, 1);
                Object result = upstream.collect(collector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
