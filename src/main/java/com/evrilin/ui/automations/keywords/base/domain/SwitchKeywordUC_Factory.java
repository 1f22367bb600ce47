/*
 * Constructs SwitchKeywordUC from a KeywordApi and a CoroutineDispatcher. get() reads both
 * providers on every call, api first and dispatcher second, and hands them to newInstance in the
 * order the constructor takes them. The factory keeps no instance between calls, so each get()
 * yields a new use case object, even when both dependencies are shared.
 */
package com.evrilin.ui.automations.keywords.base.domain;

import com.evrilin.data.api.service.rest.automation.KeywordApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchKeywordUC_Factory implements Factory<SwitchKeywordUC> {
  private final Provider<KeywordApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SwitchKeywordUC_Factory(Provider<KeywordApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SwitchKeywordUC get() {
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static SwitchKeywordUC_Factory create(Provider<KeywordApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SwitchKeywordUC_Factory(apiProvider, dispatcherProvider);
  }

  public static SwitchKeywordUC newInstance(KeywordApi api, CoroutineDispatcher dispatcher) {
    return new SwitchKeywordUC(api, dispatcher);
  }
}
