/*
 * Supplies WebSocketCredentials built from UserPrefs through
 * WebSocketModule.INSTANCE.provideWebSocketCredentials. get() resolves the prefs provider at call
 * time and hands the value to the static provideWebSocketCredentials. That method rejects a null
 * result through checkNotNullFromProvides. Nothing is cached, so each get() asks the module for a
 * new result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.ws.WebSocketCredentials;
import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebSocketModule_ProvideWebSocketCredentialsFactory implements Factory<WebSocketCredentials> {
  private final Provider<UserPrefs> prefsProvider;

  public WebSocketModule_ProvideWebSocketCredentialsFactory(Provider<UserPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WebSocketCredentials get() {
    return provideWebSocketCredentials(prefsProvider.get());
  }

  public static WebSocketModule_ProvideWebSocketCredentialsFactory create(
      Provider<UserPrefs> prefsProvider) {
    return new WebSocketModule_ProvideWebSocketCredentialsFactory(prefsProvider);
  }

  public static WebSocketCredentials provideWebSocketCredentials(UserPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.provideWebSocketCredentials(prefs));
  }
}
