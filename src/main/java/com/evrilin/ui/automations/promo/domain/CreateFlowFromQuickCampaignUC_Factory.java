/*
 * Supplies CreateFlowFromQuickCampaignUC to dagger from an AutomationApi provider and a
 * CoroutineDispatcher provider. The constructor only stores the providers, and nothing is fetched
 * from them until get runs. Each get then builds a new use case from whatever the providers return
 * at that moment.
 */
package com.evrilin.ui.automations.promo.domain;

import com.evrilin.data.api.service.rest.automation.AutomationApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateFlowFromQuickCampaignUC_Factory implements Factory<CreateFlowFromQuickCampaignUC> {
  private final Provider<AutomationApi> automationApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public CreateFlowFromQuickCampaignUC_Factory(Provider<AutomationApi> automationApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.automationApiProvider = automationApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public CreateFlowFromQuickCampaignUC get() {
    // Both providers are asked on every call, the api first and then the dispatcher, matching the
    // use case's constructor order.
    return newInstance(automationApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static CreateFlowFromQuickCampaignUC_Factory create(Provider<AutomationApi> automationApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new CreateFlowFromQuickCampaignUC_Factory(automationApiProvider, coroutineDispatcherProvider);
  }

  // Takes ready values, so a caller can build the use case without any provider.
  public static CreateFlowFromQuickCampaignUC newInstance(AutomationApi automationApi, CoroutineDispatcher coroutineDispatcher) {
    return new CreateFlowFromQuickCampaignUC(automationApi, coroutineDispatcher);
  }
}
