/*
 * Builds the OkHttpClient used for REST calls from six interceptors: auth, user agent, HTTP
 * logging, logout, api stand and accept language. create stores one provider for each interceptor.
 * get resolves the six providers and delegates to the static provideRestOkHttpClient. That static
 * method is the only route from this class into ApiModule.INSTANCE.provideRestOkHttpClient, and it
 * wraps the result in a non-null check. How the interceptors are arranged inside the client is
 * decided by the module method, not here.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.interceptor.AcceptLanguageInterceptor;
import com.evrilin.data.api.interceptor.ApiStandInterceptor;
import com.evrilin.data.api.interceptor.AuthInterceptor;
import com.evrilin.data.api.interceptor.UserAgentInterceptor;
import com.evrilin.ui.logout.data.LogoutInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds providers rather than interceptors, so constructing this factory looks nothing up; each
 * interceptor is obtained only when get runs.
 */
public final class ApiModule_ProvideRestOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<LogoutInterceptor> logoutInterceptorProvider;

  private final Provider<ApiStandInterceptor> apiStandInterceptorProvider;

  private final Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider;

  /**
   * Stores the six providers unchanged and checks none of them for null, so a null provider fails
   * only later, when get calls it.
   */
  public ApiModule_ProvideRestOkHttpClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<LogoutInterceptor> logoutInterceptorProvider,
      Provider<ApiStandInterceptor> apiStandInterceptorProvider,
      Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.logoutInterceptorProvider = logoutInterceptorProvider;
    this.apiStandInterceptorProvider = apiStandInterceptorProvider;
    this.acceptLanguageInterceptorProvider = acceptLanguageInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the providers in parameter order, auth first and accept-language last, on every
    // call. Because nothing is stored, two calls mean two module invocations with whatever
    // instances the providers return each time.
    return provideRestOkHttpClient(authInterceptorProvider.get(), userAgentInterceptorProvider.get(), loggingInterceptorProvider.get(), logoutInterceptorProvider.get(), apiStandInterceptorProvider.get(), acceptLanguageInterceptorProvider.get());
  }

  public static ApiModule_ProvideRestOkHttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<LogoutInterceptor> logoutInterceptorProvider,
      Provider<ApiStandInterceptor> apiStandInterceptorProvider,
      Provider<AcceptLanguageInterceptor> acceptLanguageInterceptorProvider) {
    return new ApiModule_ProvideRestOkHttpClientFactory(authInterceptorProvider, userAgentInterceptorProvider, loggingInterceptorProvider, logoutInterceptorProvider, apiStandInterceptorProvider, acceptLanguageInterceptorProvider);
  }

  public static OkHttpClient provideRestOkHttpClient(AuthInterceptor authInterceptor,
      UserAgentInterceptor userAgentInterceptor, HttpLoggingInterceptor loggingInterceptor,
      LogoutInterceptor logoutInterceptor, ApiStandInterceptor apiStandInterceptor,
      AcceptLanguageInterceptor acceptLanguageInterceptor) {
    // A null from the module becomes a NullPointerException here, so any OkHttpClient injected
    // through this path is non-null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideRestOkHttpClient(authInterceptor, userAgentInterceptor, loggingInterceptor, logoutInterceptor, apiStandInterceptor, acceptLanguageInterceptor));
  }
}
