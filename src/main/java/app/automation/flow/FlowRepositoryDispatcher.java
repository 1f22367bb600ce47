/*
 * Immutable pairing of a FlowApi and a CoroutineDispatcher. The constructor throws a
 * NullPointerException naming the offending argument, checking repository first, and assigns
 * nothing until both checks pass.
 */
package app.automation.flow;

import app.api.FlowApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FlowRepositoryDispatcher {

    public final FlowApi repository;
    public final CoroutineDispatcher dispatcher;

    public FlowRepositoryDispatcher(FlowApi repository, CoroutineDispatcher dispatcher) {
        if (repository == null) {
            throw new NullPointerException("repository is marked non-null but is null");
        }
        if (dispatcher == null) {
            throw new NullPointerException("dispatcher is marked non-null but is null");
        }
        this.repository = repository;
        this.dispatcher = dispatcher;
    }
}
