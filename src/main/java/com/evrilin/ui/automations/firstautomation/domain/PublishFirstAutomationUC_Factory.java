/*
 * Creates PublishFirstAutomationUC objects from a SelfServeSegmentApi and a CoroutineDispatcher.
 * The constructor or create stores both providers. get() resolves them on every call and hands
 * them to newInstance, which builds the use case, so repeated calls return distinct objects.
 */
package com.evrilin.ui.automations.firstautomation.domain;

import com.evrilin.data.api.service.rest.automation.SelfServeSegmentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger factory for {@link PublishFirstAutomationUC}.
 */
public final class PublishFirstAutomationUC_Factory implements Factory<PublishFirstAutomationUC> {

    /**
     * Resolved lazily inside get(), not at construction, so building this factory does not need
     * the API yet.
     */
    private final Provider<SelfServeSegmentApi> apiProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public PublishFirstAutomationUC_Factory(Provider<SelfServeSegmentApi> api,
            Provider<CoroutineDispatcher> dispatcher) {
        this.apiProvider = api;
        this.dispatcherProvider = dispatcher;
    }

    @Override
    public PublishFirstAutomationUC get() {
        // No instance is kept between calls, and each call re-queries both providers.
        return newInstance(apiProvider.get(), dispatcherProvider.get());
    }

    public static PublishFirstAutomationUC_Factory create(Provider<SelfServeSegmentApi> api,
            Provider<CoroutineDispatcher> dispatcher) {
        return new PublishFirstAutomationUC_Factory(api, dispatcher);
    }

    public static PublishFirstAutomationUC newInstance(SelfServeSegmentApi api,
            CoroutineDispatcher dispatcher) {
        return new PublishFirstAutomationUC(api, dispatcher);
    }
}
