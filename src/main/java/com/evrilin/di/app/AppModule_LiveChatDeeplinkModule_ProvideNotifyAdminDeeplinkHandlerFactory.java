/*
 * Supplies the notify-admin ExternalDeeplinkHandler from the LiveChatDeeplinkModule instance
 * stored at construction. Each get() calls provideNotifyAdminDeeplinkHandler on that same module
 * through the static method, and a null result becomes a NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_LiveChatDeeplinkModule_ProvideNotifyAdminDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // The module object is required up front because its provides method is an instance method.
  private final AppModule.LiveChatDeeplinkModule module;

  public AppModule_LiveChatDeeplinkModule_ProvideNotifyAdminDeeplinkHandlerFactory(AppModule.LiveChatDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideNotifyAdminDeeplinkHandler(module);
  }

  public static AppModule_LiveChatDeeplinkModule_ProvideNotifyAdminDeeplinkHandlerFactory create(AppModule.LiveChatDeeplinkModule module) {
    return new AppModule_LiveChatDeeplinkModule_ProvideNotifyAdminDeeplinkHandlerFactory(module);
  }

  // Nothing is cached, so repeated calls invoke the module each time.
  public static ExternalDeeplinkHandler provideNotifyAdminDeeplinkHandler(AppModule.LiveChatDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyAdminDeeplinkHandler());
  }
}
