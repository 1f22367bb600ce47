/*
 * Builds SetupDefaultReplyUC from a DefaultReplyApi and a CoroutineDispatcher. Both are kept as
 * providers. get() resolves the api and then the dispatcher and hands them to newInstance, which
 * calls the constructor, so every get() yields a separate use case.
 */
package com.evrilin.ui.automations.defaultreply.common.domain;

import com.evrilin.data.api.service.rest.automation.DefaultReplyApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupDefaultReplyUC_Factory implements Factory<SetupDefaultReplyUC> {
  private final Provider<DefaultReplyApi> defaultReplyApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SetupDefaultReplyUC_Factory(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.defaultReplyApiProvider = defaultReplyApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SetupDefaultReplyUC get() {
    // Providers are asked on each call, so a change in what they supply shows up in the next use
    // case built.
    return newInstance(defaultReplyApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SetupDefaultReplyUC_Factory create(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SetupDefaultReplyUC_Factory(defaultReplyApiProvider, coroutineDispatcherProvider);
  }

  public static SetupDefaultReplyUC newInstance(DefaultReplyApi defaultReplyApi, CoroutineDispatcher coroutineDispatcher) {
    return new SetupDefaultReplyUC(defaultReplyApi, coroutineDispatcher);
  }
}
