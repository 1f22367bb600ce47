/*
 * Builds CreateOrUpdateStoryReplyUC instances through Dagger's Factory interface. get() asks each
 * stored provider for a value and passes both to newInstance, which calls the constructor with the
 * API first and the dispatcher second.
 */
package com.evrilin.ui.automations.storyreplies.trigger.domain;

import com.evrilin.data.api.service.rest.automation.StoryReplyApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CreateOrUpdateStoryReplyUC_Factory implements Factory<CreateOrUpdateStoryReplyUC> {
  private final Provider<StoryReplyApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreateOrUpdateStoryReplyUC_Factory(Provider<StoryReplyApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateOrUpdateStoryReplyUC get() {
    // Each call pulls both dependencies anew from their providers, so whether instances are shared
    // depends on how those providers are bound, not on this class.
    return newInstance(this.apiProvider.get(), this.dispatcherProvider.get());
  }

  public static CreateOrUpdateStoryReplyUC_Factory create(Provider<StoryReplyApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreateOrUpdateStoryReplyUC_Factory(apiProvider, dispatcherProvider);
  }

  public static CreateOrUpdateStoryReplyUC newInstance(StoryReplyApi api,
      CoroutineDispatcher dispatcher) {
    return new CreateOrUpdateStoryReplyUC(api, dispatcher);
  }
}
