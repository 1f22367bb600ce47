/*
 * Bundles a FlowApi, an AutomationsListRepository and a CoroutineDispatcher into one immutable
 * DependencyProvider; the constructor only stores each argument in its field.
 */
package app.core.wiring;

import app.core.di.DependencyProvider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.flows.AutomationsListRepository;

public final class DependencyHolder implements DependencyProvider {
    /**
     * Holds the FlowApi passed as the first constructor argument, despite the field name.
     */
    public final FlowApi scope;
    public final AutomationsListRepository repository;
    public final CoroutineDispatcher dispatcher;

    public DependencyHolder(FlowApi flowApi, AutomationsListRepository automationsListRepository, CoroutineDispatcher coroutineDispatcher) {
        this.scope = flowApi;
        this.repository = automationsListRepository;
        this.dispatcher = coroutineDispatcher;
    }
}
