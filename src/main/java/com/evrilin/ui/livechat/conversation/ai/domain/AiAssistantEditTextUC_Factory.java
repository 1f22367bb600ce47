/*
 * Builds an AiAssistantEditTextUC from an AiAssistantApi and a CoroutineDispatcher, both pulled
 * from providers. create stores the two providers once, and get resolves them and forwards to
 * newInstance, which is the only place here that calls the constructor.
 */
package com.evrilin.ui.livechat.conversation.ai.domain;

import com.evrilin.data.api.service.rest.AiAssistantApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AiAssistantEditTextUC_Factory implements Factory<AiAssistantEditTextUC> {
  private final Provider<AiAssistantApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AiAssistantEditTextUC_Factory(Provider<AiAssistantApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AiAssistantEditTextUC get() {
    // Both providers are asked again on every get, so whether the api or dispatcher is shared
    // between use cases depends on how those providers are scoped.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static AiAssistantEditTextUC_Factory create(Provider<AiAssistantApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AiAssistantEditTextUC_Factory(apiProvider, dispatcherProvider);
  }

  public static AiAssistantEditTextUC newInstance(AiAssistantApi api,
      CoroutineDispatcher dispatcher) {
    return new AiAssistantEditTextUC(api, dispatcher);
  }
}
