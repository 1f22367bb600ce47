/*
 * Builds an OkHttpClient from a CoilAuthInterceptor by passing the resolved interceptor to
 * ApiModule.provideCoilOkHttpClient on every get(); the client is not cached here.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.interceptor.CoilAuthInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideCoilOkHttpClientFactory implements Factory<OkHttpClient> {
  // The interceptor is the only input. The file client factory in this package also yields
  // OkHttpClient, but from a logging interceptor, so the two differ in module method and argument.
  private final Provider<CoilAuthInterceptor> coilAuthInterceptorProvider;

  public ApiModule_ProvideCoilOkHttpClientFactory(Provider<CoilAuthInterceptor> coilAuthInterceptorProvider) {
    this.coilAuthInterceptorProvider = coilAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideCoilOkHttpClient(coilAuthInterceptorProvider.get());
  }

  public static ApiModule_ProvideCoilOkHttpClientFactory create(Provider<CoilAuthInterceptor> coilAuthInterceptorProvider) {
    return new ApiModule_ProvideCoilOkHttpClientFactory(coilAuthInterceptorProvider);
  }

  // A null from ApiModule throws NullPointerException.
  public static OkHttpClient provideCoilOkHttpClient(CoilAuthInterceptor coilAuthInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCoilOkHttpClient(coilAuthInterceptor));
  }
}
