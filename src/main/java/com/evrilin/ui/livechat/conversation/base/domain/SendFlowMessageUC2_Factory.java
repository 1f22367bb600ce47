/*
 * Builds SendFlowMessageUC2 objects for Dagger from two providers, one for the LiveChatApi and one
 * for the CoroutineDispatcher. get() asks each provider for a value at call time and hands both to
 * newInstance, which calls the constructor, so every get() returns a new use case object.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import com.evrilin.data.api.service.rest.LiveChatApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SendFlowMessageUC2_Factory implements Factory<SendFlowMessageUC2> {
  private final Provider<LiveChatApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SendFlowMessageUC2_Factory(Provider<LiveChatApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SendFlowMessageUC2 get() {
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static SendFlowMessageUC2_Factory create(Provider<LiveChatApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SendFlowMessageUC2_Factory(apiProvider, dispatcherProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build the use case without going
   * through the provider fields.
   */
  public static SendFlowMessageUC2 newInstance(LiveChatApi api, CoroutineDispatcher dispatcher) {
    return new SendFlowMessageUC2(api, dispatcher);
  }
}
