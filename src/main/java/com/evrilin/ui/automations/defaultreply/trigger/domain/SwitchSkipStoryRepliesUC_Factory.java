/*
 * Builds SwitchSkipStoryRepliesUC from a DefaultReplyApi and a CoroutineDispatcher. Providers are
 * stored as given. get() resolves both, api first, and hands them to newInstance, which calls the
 * constructor; nothing is cached, so each get() builds a new use case.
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
public final class SwitchSkipStoryRepliesUC_Factory implements Factory<SwitchSkipStoryRepliesUC> {
  private final Provider<DefaultReplyApi> defaultReplyApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SwitchSkipStoryRepliesUC_Factory(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.defaultReplyApiProvider = defaultReplyApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SwitchSkipStoryRepliesUC get() {
    // The order of the two values must match the constructor, because newInstance passes them
    // straight through.
    return newInstance(defaultReplyApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SwitchSkipStoryRepliesUC_Factory create(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SwitchSkipStoryRepliesUC_Factory(defaultReplyApiProvider, coroutineDispatcherProvider);
  }

  public static SwitchSkipStoryRepliesUC newInstance(DefaultReplyApi defaultReplyApi, CoroutineDispatcher coroutineDispatcher) {
    return new SwitchSkipStoryRepliesUC(defaultReplyApi, coroutineDispatcher);
  }
}
