/*
 * Produces the live-chat ExternalDeeplinkHandler by calling provideLiveChatDeeplinkHandler on the
 * stored MainDeeplinkModule instance. Each get() repeats the module call through the static
 * method, which null-checks the handler before returning it.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_MainDeeplinkModule_ProvideLiveChatDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Required at construction because the provides method is an instance method, not a static one.
  private final AppModule.MainDeeplinkModule module;

  public AppModule_MainDeeplinkModule_ProvideLiveChatDeeplinkHandlerFactory(AppModule.MainDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideLiveChatDeeplinkHandler(module);
  }

  public static AppModule_MainDeeplinkModule_ProvideLiveChatDeeplinkHandlerFactory create(AppModule.MainDeeplinkModule module) {
    return new AppModule_MainDeeplinkModule_ProvideLiveChatDeeplinkHandlerFactory(module);
  }

  // Works with any MainDeeplinkModule instance passed in.
  public static ExternalDeeplinkHandler provideLiveChatDeeplinkHandler(AppModule.MainDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveChatDeeplinkHandler());
  }
}
