/*
 * Supplies the accept-invite ExternalDeeplinkHandler from AppModule's singleton INSTANCE. Unlike
 * the nested deeplink module factories, it needs no module object, so both constructor and
 * create() take no arguments. Each get() calls the module again and null-checks the handler.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAcceptInviteDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  public AppModule_ProvideAcceptInviteDeeplinkHandlerFactory() {
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideAcceptInviteDeeplinkHandler();
  }

  public static AppModule_ProvideAcceptInviteDeeplinkHandlerFactory create() {
    return new AppModule_ProvideAcceptInviteDeeplinkHandlerFactory();
  }

  // A null handler from the module becomes a NullPointerException here.
  public static ExternalDeeplinkHandler provideAcceptInviteDeeplinkHandler() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAcceptInviteDeeplinkHandler());
  }
}
