/*
 * Produces the automation-templates ExternalDeeplinkHandler from an AutomationsDeeplinkModule
 * instance held by the factory. get() passes that instance to the static method, which invokes
 * provideAutomationTemplatesDeeplinkHandler on it and rejects a null return with a
 * NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_AutomationsDeeplinkModule_ProvideAutomationTemplatesDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Not null-checked on assignment; a missing module surfaces only when get() runs.
  private final AppModule.AutomationsDeeplinkModule module;

  public AppModule_AutomationsDeeplinkModule_ProvideAutomationTemplatesDeeplinkHandlerFactory(AppModule.AutomationsDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideAutomationTemplatesDeeplinkHandler(module);
  }

  public static AppModule_AutomationsDeeplinkModule_ProvideAutomationTemplatesDeeplinkHandlerFactory create(AppModule.AutomationsDeeplinkModule module) {
    return new AppModule_AutomationsDeeplinkModule_ProvideAutomationTemplatesDeeplinkHandlerFactory(module);
  }

  // The module is a parameter here rather than a singleton, so any AutomationsDeeplinkModule
  // instance can be used.
  public static ExternalDeeplinkHandler provideAutomationTemplatesDeeplinkHandler(AppModule.AutomationsDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomationTemplatesDeeplinkHandler());
  }
}
