/*
 * Creates the WebSocketStateChecker from a WebSocketClient via
 * ApiModule.provideWebSocketStateChecker. A checker can only be made once a client exists: get()
 * resolves the client provider first, so everything that provider needs is resolved before the
 * module method runs.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.api.service.ws.WebSocketStateChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideWebSocketStateCheckerFactory implements Factory<WebSocketStateChecker> {
  private final Provider<WebSocketClient> clientProvider;

  public ApiModule_ProvideWebSocketStateCheckerFactory(Provider<WebSocketClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public WebSocketStateChecker get() {
    return provideWebSocketStateChecker(clientProvider.get());
  }

  public static ApiModule_ProvideWebSocketStateCheckerFactory create(
      Provider<WebSocketClient> clientProvider) {
    return new ApiModule_ProvideWebSocketStateCheckerFactory(clientProvider);
  }

  public static WebSocketStateChecker provideWebSocketStateChecker(WebSocketClient client) {
    // A null checker from the module causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWebSocketStateChecker(client));
  }
}
