/*
 * Keeps the API and dispatcher it is given, plus a state flow that starts at index 0 with an empty
 * list. A SwitchingFlow wraps that flow.
 */
package app.content;

import app.api.ScheduledMessagesApi;
import lanvinia.SwitchingFlow;

import kotlinx.coroutines.CoroutineDispatcher;

import app.flow8.a2_2;
import app.flow8.z1_2;

import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;

public final class ContentState {

    public final ScheduledMessagesApi config;

    public final SwitchingFlow stateHolder;

    public final CoroutineDispatcher scope;

    public final z1_2 stateFlow;

    public ContentState(ScheduledMessagesApi api, CoroutineDispatcher scope) {
        api.getClass();
        scope.getClass();
        this.config = api;
        this.scope = scope;
        this.stateFlow = a2_2.c(new IndexedValue<Object>(0, EmptyList.INSTANCE));
        // This must run after the stateFlow assignment, since it reads that field.
        this.stateHolder = new SwitchingFlow(this.stateFlow, 2);
    }
}
