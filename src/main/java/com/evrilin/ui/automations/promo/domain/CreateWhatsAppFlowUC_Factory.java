/*
 * Builds CreateWhatsAppFlowUC instances for Dagger from a WhatsAppAutomationApi provider and a
 * coroutine dispatcher provider. get resolves both providers and hands the values to newInstance,
 * which calls the constructor. create wraps the two providers in a new factory for wiring code.
 */
package com.evrilin.ui.automations.promo.domain;

import com.evrilin.data.api.service.rest.automation.WhatsAppAutomationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateWhatsAppFlowUC_Factory implements Factory<CreateWhatsAppFlowUC> {
  private final Provider<WhatsAppAutomationApi> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CreateWhatsAppFlowUC_Factory(Provider<WhatsAppAutomationApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CreateWhatsAppFlowUC get() {
    // The API is resolved before the dispatcher, and a new use case is built on every call.
    return newInstance(apiProvider.get(), dispatcherProvider.get());
  }

  public static CreateWhatsAppFlowUC_Factory create(Provider<WhatsAppAutomationApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CreateWhatsAppFlowUC_Factory(apiProvider, dispatcherProvider);
  }

  public static CreateWhatsAppFlowUC newInstance(WhatsAppAutomationApi api,
      CoroutineDispatcher dispatcher) {
    return new CreateWhatsAppFlowUC(api, dispatcher);
  }
}
