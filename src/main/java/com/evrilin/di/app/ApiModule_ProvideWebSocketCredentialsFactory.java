/*
 * Derives WebSocketCredentials from AppPrefs through ApiModule.provideWebSocketCredentials. Each
 * get() reads the AppPrefs provider again and asks the module for new credentials, so the result
 * reflects the prefs object supplied for that call. A null result is rejected by
 * checkNotNullFromProvides.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.ws.WebSocketCredentials;
import com.evrilin.data.prefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideWebSocketCredentialsFactory implements Factory<WebSocketCredentials> {
  private final Provider<AppPrefs> prefsProvider;

  public ApiModule_ProvideWebSocketCredentialsFactory(Provider<AppPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WebSocketCredentials get() {
    return provideWebSocketCredentials(prefsProvider.get());
  }

  public static ApiModule_ProvideWebSocketCredentialsFactory create(
      Provider<AppPrefs> prefsProvider) {
    return new ApiModule_ProvideWebSocketCredentialsFactory(prefsProvider);
  }

  public static WebSocketCredentials provideWebSocketCredentials(AppPrefs prefs) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWebSocketCredentials(prefs));
  }
}
