/*
 * Builds AutomationStarterRepositoryImpl for a Page.Id given at runtime, together with an API and
 * a dispatcher taken from providers. It does not implement Dagger's Factory, because the page id
 * cannot come from the graph. AutomationStarterRepositoryImpl_Factory_Impl exposes get(pageId) as
 * the repository's Factory.create.
 */
package com.evrilin.ui.automations.newautomation.data;

import com.evrilin.domain.entity.Page;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomationStarterRepositoryImpl_Factory {
  private final Provider<AutomationStarterApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AutomationStarterRepositoryImpl_Factory(Provider<AutomationStarterApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Reads both providers on each call, so every page id gets a new repository.
  public AutomationStarterRepositoryImpl get(Page.Id pageId) {
    return newInstance(pageId, apiProvider.get(), dispatcherProvider.get());
  }

  public static AutomationStarterRepositoryImpl_Factory create(Provider<AutomationStarterApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AutomationStarterRepositoryImpl_Factory(apiProvider, dispatcherProvider);
  }

  // The page id goes first, followed by the API and the dispatcher, matching the constructor.
  public static AutomationStarterRepositoryImpl newInstance(Page.Id pageId, AutomationStarterApi api, CoroutineDispatcher dispatcher) {
    return new AutomationStarterRepositoryImpl(pageId, api, dispatcher);
  }
}
