/*
 * Supplies the home ExternalDeeplinkHandler from the MainDeeplinkModule instance given at
 * construction. get() forwards that instance to the static method, which calls
 * provideHomeDeeplinkHandler and throws a NullPointerException on a null return.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MainDeeplinkModule_ProvideHomeDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Every get() goes through this same object; nothing else is held.
  private final AppModule.MainDeeplinkModule module;

  public AppModule_MainDeeplinkModule_ProvideHomeDeeplinkHandlerFactory(AppModule.MainDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideHomeDeeplinkHandler(module);
  }

  public static AppModule_MainDeeplinkModule_ProvideHomeDeeplinkHandlerFactory create(AppModule.MainDeeplinkModule module) {
    return new AppModule_MainDeeplinkModule_ProvideHomeDeeplinkHandlerFactory(module);
  }

  // Also callable directly by code that owns a module instance.
  public static ExternalDeeplinkHandler provideHomeDeeplinkHandler(AppModule.MainDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeDeeplinkHandler());
  }
}
