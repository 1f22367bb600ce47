package app.automation.flow;

import app.api.FlowApi;

import app.coroutine.cancel.v_2;

public final class FlowRepositoryDispatcher {

    public final FlowApi repository;
    public final v_2 dispatcher;

    /**
     * Both arguments are required. A null repository throws before dispatcher is checked, so only
     * the first null is reported.
     */
    public FlowRepositoryDispatcher(FlowApi repository, v_2 dispatcher) {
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
