/*
 * Supplies the contacts ExternalDeeplinkHandler by passing the stored MainDeeplinkModule instance
 * to the static method, which calls provideContactsDeeplinkHandler on it. A null handler is turned
 * into a NullPointerException rather than returned.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MainDeeplinkModule_ProvideContactsDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // The only state; it is fixed for the factory's lifetime.
  private final AppModule.MainDeeplinkModule module;

  public AppModule_MainDeeplinkModule_ProvideContactsDeeplinkHandlerFactory(AppModule.MainDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideContactsDeeplinkHandler(module);
  }

  public static AppModule_MainDeeplinkModule_ProvideContactsDeeplinkHandlerFactory create(AppModule.MainDeeplinkModule module) {
    return new AppModule_MainDeeplinkModule_ProvideContactsDeeplinkHandlerFactory(module);
  }

  // The module is a parameter rather than a singleton, so this method works with any
  // MainDeeplinkModule instance.
  public static ExternalDeeplinkHandler provideContactsDeeplinkHandler(AppModule.MainDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactsDeeplinkHandler());
  }
}
