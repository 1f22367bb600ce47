package app.core.wiring;

import di.DependencyProvider;

import app.coroutine.cancel.v_2;

import app.flows.AutomationsListRepository;

/**
 * Bundles the flow API, list repository and dispatcher; each is set once in the constructor and
 * never reassigned.
 */
public final class DependencyHolder implements DependencyProvider {
    public final FlowApi scope;
    public final AutomationsListRepository repository;
    public final v_2 dispatcher;

    public DependencyHolder(FlowApi flowApi, AutomationsListRepository automationsListRepository, v_2 coroutineDispatcher) {
        this.scope = flowApi;
        this.repository = automationsListRepository;
        this.dispatcher = coroutineDispatcher;
    }
}
