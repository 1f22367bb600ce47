/*
 * Flow that passes upstream's values through a FolderFlowCollector built from the downstream
 * collector and filter. kind 0 gives the collector variant 0, and any other kind gives variant 1.
 */
package app.flow;

import app.fennoza.DelegatingFlow;
import com.evrilin.domain.entity.FlowFolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class FilteredFlow implements Flow {
    public final int kind;
    public final DelegatingFlow upstream;
    public final FlowFolder filter;

    public FilteredFlow(DelegatingFlow delegatingFlow, FlowFolder p, int i) {
        this.kind = i;
        this.upstream = delegatingFlow;
        this.filter = p;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        // Each collect builds a new wrapping collector, so repeated collections share no collector
        // state. COROUTINE_SUSPENDED goes back to the caller, and any other upstream result
        // becomes Unit.
        switch (this.kind) {
            case 0: {
                FolderFlowCollector folderCollector = new FolderFlowCollector(collector, this.filter, 0);
                Object result = this.upstream.collect(folderCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                FolderFlowCollector folderCollector = new FolderFlowCollector(collector, this.filter, 1);
                Object result = this.upstream.collect(folderCollector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
