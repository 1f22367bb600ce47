/*
 * Builds SetDefaultReplyTypeUC from a DefaultReplyApi and a CoroutineDispatcher. The constructor
 * and create() only store the two providers. get() resolves them and passes them to newInstance,
 * which calls the use case's constructor.
 */
package com.evrilin.ui.automations.defaultreply.trigger.domain;

import com.evrilin.data.api.service.rest.automation.DefaultReplyApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetDefaultReplyTypeUC_Factory implements Factory<SetDefaultReplyTypeUC> {
  private final Provider<DefaultReplyApi> defaultReplyApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SetDefaultReplyTypeUC_Factory(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.defaultReplyApiProvider = defaultReplyApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SetDefaultReplyTypeUC get() {
    // The api is resolved before the dispatcher, matching the constructor. Each get() returns a
    // new SetDefaultReplyTypeUC.
    return newInstance(defaultReplyApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SetDefaultReplyTypeUC_Factory create(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SetDefaultReplyTypeUC_Factory(defaultReplyApiProvider, coroutineDispatcherProvider);
  }

  // Usable without providers when the caller already has the api and a dispatcher, for example one
  // chosen to run the call on.
  public static SetDefaultReplyTypeUC newInstance(DefaultReplyApi defaultReplyApi, CoroutineDispatcher coroutineDispatcher) {
    return new SetDefaultReplyTypeUC(defaultReplyApi, coroutineDispatcher);
  }
}
