/*
 * Supplies SetupConversationStarterUC to dagger. Like DeleteConversationStarterUC, it takes an
 * IceBreakersApi and a CoroutineDispatcher. Construction only keeps the two providers, and every
 * get calls both and wraps the results in a new use case.
 */
package com.evrilin.ui.automations.starters.base.domain;

import com.evrilin.data.api.service.rest.automation.IceBreakersApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupConversationStarterUC_Factory implements Factory<SetupConversationStarterUC> {
  private final Provider<IceBreakersApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetupConversationStarterUC_Factory(Provider<IceBreakersApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetupConversationStarterUC get() {
    // The api is fetched before the dispatcher, in the order the constructor takes them.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static SetupConversationStarterUC_Factory create(Provider<IceBreakersApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetupConversationStarterUC_Factory(apiProvider, dispatcherProvider);
  }

  // Needs no providers, since the caller passes both values itself.
  public static SetupConversationStarterUC newInstance(IceBreakersApi api, CoroutineDispatcher dispatcher) {
    return new SetupConversationStarterUC(api, dispatcher);
  }
}
