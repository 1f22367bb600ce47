/*
 * Supplies a WebSocketStateChecker built by WebSocketModule.INSTANCE.provideWebSocketStateChecker
 * from a WebSocketClient. The checker needs the client, so get() resolves the client provider
 * first and then passes the value on. Whether that is the same client other consumers see depends
 * on how that provider is bound. A null from the module raises a NullPointerException through
 * checkNotNullFromProvides.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.api.service.ws.WebSocketStateChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebSocketModule_ProvideWebSocketStateCheckerFactory implements Factory<WebSocketStateChecker> {
  private final Provider<WebSocketClient> clientProvider;

  public WebSocketModule_ProvideWebSocketStateCheckerFactory(
      Provider<WebSocketClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public WebSocketStateChecker get() {
    return provideWebSocketStateChecker(clientProvider.get());
  }

  public static WebSocketModule_ProvideWebSocketStateCheckerFactory create(
      Provider<WebSocketClient> clientProvider) {
    return new WebSocketModule_ProvideWebSocketStateCheckerFactory(clientProvider);
  }

  public static WebSocketStateChecker provideWebSocketStateChecker(WebSocketClient client) {
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.provideWebSocketStateChecker(client));
  }
}
