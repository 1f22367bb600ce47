/*
 * Supplies the SyvoTroCgt ExternalDeeplinkHandler by calling provideSyvoTroCgtDeeplinkHandler on
 * the AutomationsDeeplinkModule instance passed at construction. The factory stores only that
 * module, so each get() delegates to it again and null-checks the handler.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_AutomationsDeeplinkModule_ProvideSyvoTroCgtDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Same object on every call; nothing else is held.
  private final AppModule.AutomationsDeeplinkModule module;

  public AppModule_AutomationsDeeplinkModule_ProvideSyvoTroCgtDeeplinkHandlerFactory(AppModule.AutomationsDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideSyvoTroCgtDeeplinkHandler(module);
  }

  public static AppModule_AutomationsDeeplinkModule_ProvideSyvoTroCgtDeeplinkHandlerFactory create(AppModule.AutomationsDeeplinkModule module) {
    return new AppModule_AutomationsDeeplinkModule_ProvideSyvoTroCgtDeeplinkHandlerFactory(module);
  }

  // A null from the module is turned into a NullPointerException here.
  public static ExternalDeeplinkHandler provideSyvoTroCgtDeeplinkHandler(AppModule.AutomationsDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyvoTroCgtDeeplinkHandler());
  }
}
