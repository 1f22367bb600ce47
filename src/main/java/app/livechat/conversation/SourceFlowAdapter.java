/*
 * Flow that re-exposes a SessionFlow and wraps the downstream collector before collecting the
 * source: kind 0 wraps it in SwitchMappingCollector with the int 7, any other kind in
 * ValueCollector with the int 8.
 */
package app.livechat.conversation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.cuf.edit.ValueCollector;
import app.inbox.SessionFlow;
import kotlinx.coroutines.flow.Flow;

public final class SourceFlowAdapter implements Flow {
    public final SessionFlow source;
    public final int kind;
    // Constructor

    public SourceFlowAdapter(
            final SessionFlow source,
            int kind

    ) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector timeoutGroupJob, Continuation continuation) {
        switch (kind) {
            case 0 : {
                Object lVar = this.source.collect(new SwitchMappingCollector(timeoutGroupJob, 7), continuation);
                // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller suspends
                // too; any other result becomes Unit, since collect has no value to return.
                return lVar == CoroutineSingletons.COROUTINE_SUSPENDED ? lVar : Unit.INSTANCE;
            }
            default : {
                Object objCollect = this.source.collect(new ValueCollector(timeoutGroupJob, 8), continuation);
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            }
        }
    }

}
