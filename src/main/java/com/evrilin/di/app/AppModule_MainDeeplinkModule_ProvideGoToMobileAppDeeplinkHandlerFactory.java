/*
 * Dagger Factory for the go-to-mobile-app ExternalDeeplinkHandler. It stores a MainDeeplinkModule
 * instance, and each get() calls provideGoToMobileAppDeeplinkHandler on that module through the
 * static method, with the returned handler null-checked.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MainDeeplinkModule_ProvideGoToMobileAppDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Assigned without validation; a null module throws only when get() invokes a method on it.
  private final AppModule.MainDeeplinkModule module;

  public AppModule_MainDeeplinkModule_ProvideGoToMobileAppDeeplinkHandlerFactory(AppModule.MainDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideGoToMobileAppDeeplinkHandler(module);
  }

  public static AppModule_MainDeeplinkModule_ProvideGoToMobileAppDeeplinkHandlerFactory create(AppModule.MainDeeplinkModule module) {
    return new AppModule_MainDeeplinkModule_ProvideGoToMobileAppDeeplinkHandlerFactory(module);
  }

  // No handler is cached, so every call reaches the module afresh.
  public static ExternalDeeplinkHandler provideGoToMobileAppDeeplinkHandler(AppModule.MainDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoToMobileAppDeeplinkHandler());
  }
}
