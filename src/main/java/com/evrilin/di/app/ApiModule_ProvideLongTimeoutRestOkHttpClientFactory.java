/*
 * Builds an OkHttpClient through ApiModule's provideLongTimeoutRestOkHttpClient. It is fed by six
 * interceptor providers: auth, user agent, HTTP logging, logout, ApiStand and Accept-Language. On
 * each call, get() resolves every provider once in field order and passes the results by position
 * to the static method, which null-checks the module's return. The factory stores only the
 * providers and never a client, so repeated get() calls each ask the module for a new one.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.interceptor.AcceptLanguageInterceptor;
import com.evrilin.data.api.interceptor.ApiStandInterceptor;
import com.evrilin.data.api.interceptor.AuthInterceptor;
import com.evrilin.data.api.interceptor.UserAgentInterceptor;
import com.evrilin.ui.logout.data.LogoutInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideLongTimeoutRestOkHttpClientFactory implements Factory<OkHttpClient> {
  // Held as Providers rather than instances, so no interceptor is fetched until get() runs.
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<LogoutInterceptor> logoutInterceptorProvider;

  private final Provider<ApiStandInterceptor> apiStandInterceptorProvider;

  private final Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider;

  // Each parameter has a distinct interceptor type, so passing arguments in the wrong order fails
  // to compile instead of wiring the wrong interceptor into a slot.
  public ApiModule_ProvideLongTimeoutRestOkHttpClientFactory(Provider<AuthInterceptor> authInterceptorProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<LogoutInterceptor> logoutInterceptorProvider, Provider<ApiStandInterceptor> apiStandInterceptorProvider, Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.logoutInterceptorProvider = logoutInterceptorProvider;
    this.apiStandInterceptorProvider = apiStandInterceptorProvider;
    this.acceptLanguageInterceptorProvider = acceptLanguageInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right; if one provider throws, the later ones are not called
    // and no client is built.
    return provideLongTimeoutRestOkHttpClient(authInterceptorProvider.get(), userAgentInterceptorProvider.get(), loggingInterceptorProvider.get(), logoutInterceptorProvider.get(), apiStandInterceptorProvider.get(), acceptLanguageInterceptorProvider.get());
  }

  public static ApiModule_ProvideLongTimeoutRestOkHttpClientFactory create(Provider<AuthInterceptor> authInterceptorProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<LogoutInterceptor> logoutInterceptorProvider, Provider<ApiStandInterceptor> apiStandInterceptorProvider, Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider) {
    return new ApiModule_ProvideLongTimeoutRestOkHttpClientFactory(authInterceptorProvider, userAgentInterceptorProvider, loggingInterceptorProvider, logoutInterceptorProvider, apiStandInterceptorProvider, acceptLanguageInterceptorProvider);
  }

  // Callers that already hold concrete interceptors can use this static form; the six values go
  // straight to the module in this order, and a null return becomes a NullPointerException.
  public static OkHttpClient provideLongTimeoutRestOkHttpClient(AuthInterceptor authInterceptor, UserAgentInterceptor userAgentInterceptor, HttpLoggingInterceptor loggingInterceptor, LogoutInterceptor logoutInterceptor, ApiStandInterceptor apiStandInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLongTimeoutRestOkHttpClient(authInterceptor, userAgentInterceptor, loggingInterceptor, logoutInterceptor, apiStandInterceptor, acceptLanguageInterceptor));
  }
}
