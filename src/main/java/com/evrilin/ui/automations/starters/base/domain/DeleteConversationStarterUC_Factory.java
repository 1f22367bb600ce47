/*
 * Supplies DeleteConversationStarterUC to dagger from an IceBreakersApi provider and a
 * CoroutineDispatcher provider. Nothing is read from the providers at construction. Each get asks
 * both of them and builds a new use case around the results.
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
public final class DeleteConversationStarterUC_Factory implements Factory<DeleteConversationStarterUC> {
  private final Provider<IceBreakersApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteConversationStarterUC_Factory(Provider<IceBreakersApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteConversationStarterUC get() {
    // The api comes first and then the dispatcher, the same order newInstance and the use case's
    // constructor expect.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static DeleteConversationStarterUC_Factory create(Provider<IceBreakersApi> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteConversationStarterUC_Factory(apiProvider, dispatcherProvider);
  }

  // Builds the use case straight from values a caller already holds.
  public static DeleteConversationStarterUC newInstance(IceBreakersApi api, CoroutineDispatcher dispatcher) {
    return new DeleteConversationStarterUC(api, dispatcher);
  }
}
