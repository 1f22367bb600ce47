/*
 * Supplies GetFirstAutomationBusinessTypesUC objects to the dependency graph by combining a
 * SelfServeSegmentApi and a CoroutineDispatcher. Both arrive as providers through create or the
 * constructor, and get() resolves them on each call before passing them to newInstance. Code that
 * already holds concrete values can call newInstance directly.
 */
package com.evrilin.ui.automations.firstautomation.domain;

import com.evrilin.data.api.service.rest.automation.SelfServeSegmentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for {@link GetFirstAutomationBusinessTypesUC}.
 */
public final class GetFirstAutomationBusinessTypesUC_Factory
        implements Factory<GetFirstAutomationBusinessTypesUC> {

    private final Provider<SelfServeSegmentApi> apiProvider;
    /**
     * Held as a provider rather than a value so the dispatcher is resolved only when an instance
     * is requested.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public GetFirstAutomationBusinessTypesUC_Factory(Provider<SelfServeSegmentApi> api,
            Provider<CoroutineDispatcher> dispatcher) {
        this.apiProvider = api;
        this.dispatcherProvider = dispatcher;
    }

    @Override
    public GetFirstAutomationBusinessTypesUC get() {
        // Both providers are read on every call, in the order the constructor takes them: api
        // first, then dispatcher.
        return newInstance(apiProvider.get(), dispatcherProvider.get());
    }

    public static GetFirstAutomationBusinessTypesUC_Factory create(Provider<SelfServeSegmentApi> api,
            Provider<CoroutineDispatcher> dispatcher) {
        return new GetFirstAutomationBusinessTypesUC_Factory(api, dispatcher);
    }

    /**
     * The arguments are passed straight to the constructor in the same order, with no checks here.
     */
    public static GetFirstAutomationBusinessTypesUC newInstance(SelfServeSegmentApi api,
            CoroutineDispatcher dispatcher) {
        return new GetFirstAutomationBusinessTypesUC(api, dispatcher);
    }
}
