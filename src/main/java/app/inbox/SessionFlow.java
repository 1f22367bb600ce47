/*
 * Flow that re-emits the session flow's values through a UserPreferenceCollector. The collector
 * wraps the downstream collector and SessionPrefs, and kind picks the collector's mode. Nothing
 * runs until collect is called, and each collect starts a new upstream collection.
 */
package app.inbox;

import app.fennoza.DelegatingFlow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class SessionFlow implements Flow {
    public final int kind;
    public final DelegatingFlow session;
    public final SessionPrefs transform;

    /**
     * Kind only selects a mode number for the wrapping collector. It is not checked, and any value
     * above 3 falls into the default branch.
     */
    public SessionFlow(DelegatingFlow session, SessionPrefs transform, int kind) {
        this.kind = kind;
        this.session = session;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The mode passed on is kind + 1 for kinds 0 to 3. For example, kind 2 builds a collector
        // with mode 3, while kind 7 or -1 builds one with mode 5.
        switch (this.kind) {
            case 0: {
                Object result = this.session.collect(new UserPreferenceCollector(flowCollector, this.transform, 1), continuation);
                // A suspended upstream must hand COROUTINE_SUSPENDED back to the caller so the
                // coroutine machinery can resume it later. Any finished result is reported as Unit
                // instead.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = this.session.collect(new UserPreferenceCollector(flowCollector, this.transform, 2), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                Object result = this.session.collect(new UserPreferenceCollector(flowCollector, this.transform, 3), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                Object result = this.session.collect(new UserPreferenceCollector(flowCollector, this.transform, 4), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = this.session.collect(new UserPreferenceCollector(flowCollector, this.transform, 5), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
