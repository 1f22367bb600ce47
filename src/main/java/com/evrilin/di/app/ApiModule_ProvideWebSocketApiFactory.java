/*
 * Produces the WebSocketApi by handing four dependencies to ApiModule.provideWebSocketApi: the
 * Application, an OkHttpClient, Moshi and AppPrefs. The factory stores only providers. The objects
 * themselves are fetched when needed, once per get() call, so building the factory touches none of
 * them.
 */
package com.evrilin.di.app;

import android.app.Application;

import com.evrilin.data.api.service.ws.WebSocketApi;
import com.evrilin.data.prefs.AppPrefs;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideWebSocketApiFactory implements Factory<WebSocketApi> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AppPrefs> prefsProvider;

  public ApiModule_ProvideWebSocketApiFactory(Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider,
      Provider<AppPrefs> prefsProvider) {
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WebSocketApi get() {
    // Providers are queried left to right. A failure in the Application provider therefore happens
    // before the OkHttpClient, Moshi and AppPrefs providers are touched.
    return provideWebSocketApi(applicationProvider.get(), okHttpClientProvider.get(), moshiProvider.get(), prefsProvider.get());
  }

  public static ApiModule_ProvideWebSocketApiFactory create(
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider, Provider<AppPrefs> prefsProvider) {
    return new ApiModule_ProvideWebSocketApiFactory(applicationProvider, okHttpClientProvider, moshiProvider, prefsProvider);
  }

  public static WebSocketApi provideWebSocketApi(Application application,
      OkHttpClient okHttpClient, Moshi moshi, AppPrefs prefs) {
    // If the module returns a null WebSocketApi, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWebSocketApi(application, okHttpClient, moshi, prefs));
  }
}
