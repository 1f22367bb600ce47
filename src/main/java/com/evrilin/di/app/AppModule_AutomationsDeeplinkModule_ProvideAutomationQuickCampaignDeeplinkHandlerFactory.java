/*
 * Dagger Factory for the automation quick-campaign ExternalDeeplinkHandler. Unlike the ApiModule
 * factories, it calls an instance method on a supplied AutomationsDeeplinkModule object, so that
 * object must be passed at construction. get() forwards the stored module to the static method,
 * which calls it and null-checks the handler.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_AutomationsDeeplinkModule_ProvideAutomationQuickCampaignDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Stored without a null check; a null module only fails later, when get() calls a method on it.
  private final AppModule.AutomationsDeeplinkModule module;

  public AppModule_AutomationsDeeplinkModule_ProvideAutomationQuickCampaignDeeplinkHandlerFactory(AppModule.AutomationsDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideAutomationQuickCampaignDeeplinkHandler(module);
  }

  public static AppModule_AutomationsDeeplinkModule_ProvideAutomationQuickCampaignDeeplinkHandlerFactory create(AppModule.AutomationsDeeplinkModule module) {
    return new AppModule_AutomationsDeeplinkModule_ProvideAutomationQuickCampaignDeeplinkHandlerFactory(module);
  }

  // A null handler from the module becomes a NullPointerException.
  public static ExternalDeeplinkHandler provideAutomationQuickCampaignDeeplinkHandler(AppModule.AutomationsDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomationQuickCampaignDeeplinkHandler());
  }
}
