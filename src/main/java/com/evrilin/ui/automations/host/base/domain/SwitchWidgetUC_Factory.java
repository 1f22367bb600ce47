/*
 * Provides SwitchWidgetUC objects built from a WidgetApi and a CoroutineDispatcher. Each is pulled
 * from its provider on every get call and passed to newInstance in that order. create is the
 * static entry point that pairs the two providers into a new factory.
 */
package com.evrilin.ui.automations.host.base.domain;

import com.evrilin.data.api.service.rest.automation.WidgetApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchWidgetUC_Factory implements Factory<SwitchWidgetUC> {
  private final Provider<WidgetApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SwitchWidgetUC_Factory(Provider<WidgetApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SwitchWidgetUC get() {
    // Each call yields a new use case, even when the providers return shared objects.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static SwitchWidgetUC_Factory create(Provider<WidgetApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SwitchWidgetUC_Factory(apiProvider, dispatcherProvider);
  }

  public static SwitchWidgetUC newInstance(WidgetApi api, CoroutineDispatcher dispatcher) {
    return new SwitchWidgetUC(api, dispatcher);
  }
}
