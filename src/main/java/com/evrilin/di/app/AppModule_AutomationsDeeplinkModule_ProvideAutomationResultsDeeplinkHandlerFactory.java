/*
 * Supplies the automation-results ExternalDeeplinkHandler by calling
 * provideAutomationResultsDeeplinkHandler on the AutomationsDeeplinkModule instance given to the
 * constructor. Nothing is cached, so each get() asks that same module object again and null-checks
 * the result.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_AutomationsDeeplinkModule_ProvideAutomationResultsDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Fixed for the factory's lifetime; every get() goes through this one module object.
  private final AppModule.AutomationsDeeplinkModule module;

  public AppModule_AutomationsDeeplinkModule_ProvideAutomationResultsDeeplinkHandlerFactory(AppModule.AutomationsDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideAutomationResultsDeeplinkHandler(module);
  }

  public static AppModule_AutomationsDeeplinkModule_ProvideAutomationResultsDeeplinkHandlerFactory create(AppModule.AutomationsDeeplinkModule module) {
    return new AppModule_AutomationsDeeplinkModule_ProvideAutomationResultsDeeplinkHandlerFactory(module);
  }

  // Callers holding their own module instance can call this directly, without the factory.
  public static ExternalDeeplinkHandler provideAutomationResultsDeeplinkHandler(AppModule.AutomationsDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomationResultsDeeplinkHandler());
  }
}
