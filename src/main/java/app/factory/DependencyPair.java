/*
 * Pairs a FlowApi with a CoroutineDispatcher; the constructor's getClass calls throw
 * NullPointerException if either is null.
 */
package app.factory;

import app.api.FlowApi;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DependencyPair {
    public final FlowApi settings;
    public final CoroutineDispatcher scope;

    public DependencyPair(FlowApi settings, CoroutineDispatcher scope) {
        settings.getClass();
        scope.getClass();
        this.settings = settings;
        this.scope = scope;
    }
}
