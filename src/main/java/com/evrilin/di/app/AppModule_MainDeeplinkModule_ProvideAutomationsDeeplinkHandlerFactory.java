/*
 * Produces the automations ExternalDeeplinkHandler by calling provideAutomationsDeeplinkHandler on
 * a MainDeeplinkModule instance held by the factory. get() delegates through the static method,
 * which null-checks the handler, and no result is kept between calls.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MainDeeplinkModule_ProvideAutomationsDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Supplied at construction without a null check; every get() uses this object.
  private final AppModule.MainDeeplinkModule module;

  public AppModule_MainDeeplinkModule_ProvideAutomationsDeeplinkHandlerFactory(AppModule.MainDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideAutomationsDeeplinkHandler(module);
  }

  public static AppModule_MainDeeplinkModule_ProvideAutomationsDeeplinkHandlerFactory create(AppModule.MainDeeplinkModule module) {
    return new AppModule_MainDeeplinkModule_ProvideAutomationsDeeplinkHandlerFactory(module);
  }

  // Can be called directly with any MainDeeplinkModule instance.
  public static ExternalDeeplinkHandler provideAutomationsDeeplinkHandler(AppModule.MainDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomationsDeeplinkHandler());
  }
}
