/*
 * Immutable holder for a FlowApi and a CoroutineDispatcher, both checked for null before either is
 * assigned.
 */
package app.automation.state;

import app.api.FlowApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FlowStateHolder {

    public final FlowApi repository;
    public final CoroutineDispatcher dispatcher;

    /**
     * listSize is read only by the switch below and is never stored. StateFactory's case 0 passes
     * 1, and any other value produces an identical object.
     */
    public FlowStateHolder(FlowApi repository, CoroutineDispatcher dispatcher, int listSize) {
        if (repository == null) {
            throw new NullPointerException("repository is marked non-null but is null");
        }
        if (dispatcher == null) {
            throw new NullPointerException("dispatcher is marked non-null but is null");
        }
        // Every variant stores the same dependencies.
        switch (listSize) {
            case 1:
                this.repository = repository;
                this.dispatcher = dispatcher;
                return;
            default:
                this.repository = repository;
                this.dispatcher = dispatcher;
                return;
        }
    }
}
