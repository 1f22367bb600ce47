/*
 * Supplies the shared HttpLoggingInterceptor to the dependency graph by calling ApiModule's
 * singleton INSTANCE. The factory keeps no state, so every get() call runs the module method
 * again.
 */
package com.evrilin.di.app;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public ApiModule_ProvideHttpLoggingInterceptorFactory() {
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static ApiModule_ProvideHttpLoggingInterceptorFactory create() {
    return new ApiModule_ProvideHttpLoggingInterceptorFactory();
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller of this method never receives null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHttpLoggingInterceptor());
  }
}
