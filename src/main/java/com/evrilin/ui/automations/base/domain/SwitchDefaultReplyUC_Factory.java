/*
 * Builds SwitchDefaultReplyUC from a DefaultReplyApi and a CoroutineDispatcher. The providers are
 * stored by the constructor or by create(). get() resolves them in constructor order and passes
 * them to newInstance, which creates a new use case per call.
 */
package com.evrilin.ui.automations.base.domain;

import com.evrilin.data.api.service.rest.automation.DefaultReplyApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchDefaultReplyUC_Factory implements Factory<SwitchDefaultReplyUC> {
  private final Provider<DefaultReplyApi> defaultReplyApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SwitchDefaultReplyUC_Factory(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.defaultReplyApiProvider = defaultReplyApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SwitchDefaultReplyUC get() {
    // No value is held between calls; whatever the providers return now is what the new use case
    // receives.
    return newInstance(defaultReplyApiProvider.get(), dispatcherProvider.get());
  }

  public static SwitchDefaultReplyUC_Factory create(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SwitchDefaultReplyUC_Factory(defaultReplyApiProvider, dispatcherProvider);
  }

  public static SwitchDefaultReplyUC newInstance(DefaultReplyApi defaultReplyApi, CoroutineDispatcher dispatcher) {
    return new SwitchDefaultReplyUC(defaultReplyApi, dispatcher);
  }
}
