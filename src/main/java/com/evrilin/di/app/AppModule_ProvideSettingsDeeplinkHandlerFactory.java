/*
 * Supplies an ExternalDeeplinkHandler from AppModule.INSTANCE.provideSettingsDeeplinkHandler; it
 * needs no dependencies and has no state.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSettingsDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  public AppModule_ProvideSettingsDeeplinkHandlerFactory() {
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideSettingsDeeplinkHandler();
  }

  public static AppModule_ProvideSettingsDeeplinkHandlerFactory create() {
    return new AppModule_ProvideSettingsDeeplinkHandlerFactory();
  }

  public static ExternalDeeplinkHandler provideSettingsDeeplinkHandler() {
    // Two other factories in this package also return ExternalDeeplinkHandler, so the type alone
    // does not identify this handler; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSettingsDeeplinkHandler());
  }
}
