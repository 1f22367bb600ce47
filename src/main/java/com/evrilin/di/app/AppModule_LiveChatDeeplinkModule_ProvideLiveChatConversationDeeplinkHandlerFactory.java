/*
 * Dagger Factory for the live-chat conversation ExternalDeeplinkHandler. It holds a
 * LiveChatDeeplinkModule instance supplied at construction, and get() calls
 * provideLiveChatConversationDeeplinkHandler on it through the static method, which null-checks
 * the handler before returning it.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_LiveChatDeeplinkModule_ProvideLiveChatConversationDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // Assigned once and never replaced; a null value would fail only once get() dereferences it.
  private final AppModule.LiveChatDeeplinkModule module;

  public AppModule_LiveChatDeeplinkModule_ProvideLiveChatConversationDeeplinkHandlerFactory(AppModule.LiveChatDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideLiveChatConversationDeeplinkHandler(module);
  }

  public static AppModule_LiveChatDeeplinkModule_ProvideLiveChatConversationDeeplinkHandlerFactory create(AppModule.LiveChatDeeplinkModule module) {
    return new AppModule_LiveChatDeeplinkModule_ProvideLiveChatConversationDeeplinkHandlerFactory(module);
  }

  // Usable directly with any LiveChatDeeplinkModule instance; no handler is cached between calls.
  public static ExternalDeeplinkHandler provideLiveChatConversationDeeplinkHandler(AppModule.LiveChatDeeplinkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveChatConversationDeeplinkHandler());
  }
}
