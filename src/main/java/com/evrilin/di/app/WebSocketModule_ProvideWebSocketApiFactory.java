/*
 * Supplies the WebSocketApi that WebSocketModule.INSTANCE.provideWebSocketApi builds from five
 * inputs: the application LifecycleOwner, a ConnectivityChecker, the OkHttpClient, Moshi and
 * UserPrefs. The factory keeps one provider per input and resolves them only inside get(), so
 * constructing it requests none of them. The static provideWebSocketApi is the same step for
 * callers that already hold all five values.
 */
package com.evrilin.di.app;

import androidx.lifecycle.LifecycleOwner;
import com.evrilin.data.api.service.ws.WebSocketApi;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.util.ConnectivityChecker;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebSocketModule_ProvideWebSocketApiFactory implements Factory<WebSocketApi> {
  // The fields follow the module method's parameter order, and get() and create keep that order.
  private final Provider<LifecycleOwner> appLifecycleOwnerProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<UserPrefs> prefsProvider;

  public WebSocketModule_ProvideWebSocketApiFactory(Provider<LifecycleOwner> appLifecycleOwnerProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider, Provider<UserPrefs> prefsProvider) {
    this.appLifecycleOwnerProvider = appLifecycleOwnerProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WebSocketApi get() {
    // Providers resolve left to right: lifecycle owner, connectivity checker, HTTP client, Moshi,
    // then prefs. If one throws, the later ones are not requested and the module is not called.
    return provideWebSocketApi(appLifecycleOwnerProvider.get(), connectivityCheckerProvider.get(), okHttpClientProvider.get(), moshiProvider.get(), prefsProvider.get());
  }

  public static WebSocketModule_ProvideWebSocketApiFactory create(Provider<LifecycleOwner> appLifecycleOwnerProvider, Provider<ConnectivityChecker> connectivityCheckerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider, Provider<UserPrefs> prefsProvider) {
    return new WebSocketModule_ProvideWebSocketApiFactory(appLifecycleOwnerProvider, connectivityCheckerProvider, okHttpClientProvider, moshiProvider, prefsProvider);
  }

  public static WebSocketApi provideWebSocketApi(LifecycleOwner appLifecycleOwner, ConnectivityChecker connectivityChecker, OkHttpClient okHttpClient, Moshi moshi, UserPrefs prefs) {
    // A null WebSocketApi from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.provideWebSocketApi(appLifecycleOwner, connectivityChecker, okHttpClient, moshi, prefs));
  }
}
