/*
 * Creates TemplatesRepository objects from an AutomationApi and a CoroutineDispatcher, each taken
 * from its own provider when get is called. create builds the factory, and newInstance performs
 * the constructor call.
 */
package com.evrilin.ui.automations.templates.data;

import com.evrilin.data.api.service.rest.automation.AutomationApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TemplatesRepository_Factory implements Factory<TemplatesRepository> {
  private final Provider<AutomationApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TemplatesRepository_Factory(Provider<AutomationApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TemplatesRepository get() {
    // No instance is kept here, so repeated get calls yield separate repositories unless a
    // surrounding scope caches the result.
    return newInstance(this.apiProvider.get(), this.dispatcherProvider.get());
  }

  public static TemplatesRepository_Factory create(Provider<AutomationApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TemplatesRepository_Factory(apiProvider, dispatcherProvider);
  }

  public static TemplatesRepository newInstance(AutomationApi api, CoroutineDispatcher dispatcher) {
    return new TemplatesRepository(api, dispatcher);
  }
}
