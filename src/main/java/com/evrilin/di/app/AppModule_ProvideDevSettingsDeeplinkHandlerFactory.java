/*
 * Supplies an ExternalDeeplinkHandler from AppModule.INSTANCE.provideDevSettingsDeeplinkHandler;
 * the factory holds no state and takes no dependencies, so one instance can serve any number of
 * get() calls.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDevSettingsDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  public AppModule_ProvideDevSettingsDeeplinkHandlerFactory() {
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideDevSettingsDeeplinkHandler();
  }

  public static AppModule_ProvideDevSettingsDeeplinkHandlerFactory create() {
    return new AppModule_ProvideDevSettingsDeeplinkHandlerFactory();
  }

  public static ExternalDeeplinkHandler provideDevSettingsDeeplinkHandler() {
    // Fails with a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDevSettingsDeeplinkHandler());
  }
}
