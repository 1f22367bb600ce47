/*
 * Assembles SignInUC objects for Dagger from five providers: the AuthApi and UserApi services,
 * AppPrefs, Analytics, and a CoroutineDispatcher handed over as apiDispatcher. get resolves each
 * provider and passes the values in constructor order to newInstance, while create wraps the
 * providers in a new factory.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.api.service.rest.AuthApi;
import com.evrilin.data.api.service.rest.UserApi;
import com.evrilin.data.prefs.AppPrefs;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignInUC_Factory implements Factory<SignInUC> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<AppPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public SignInUC_Factory(Provider<AuthApi> authApiProvider, Provider<UserApi> userApiProvider,
      Provider<AppPrefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.authApiProvider = authApiProvider;
    this.userApiProvider = userApiProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public SignInUC get() {
    // Every call yields a new SignInUC. The providers are queried left to right in the same order
    // as newInstance's parameters, and an exception from any of them means no use case is built.
    return newInstance(authApiProvider.get(), userApiProvider.get(), prefsProvider.get(), analyticsProvider.get(), apiDispatcherProvider.get());
  }

  public static SignInUC_Factory create(Provider<AuthApi> authApiProvider,
      Provider<UserApi> userApiProvider, Provider<AppPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new SignInUC_Factory(authApiProvider, userApiProvider, prefsProvider, analyticsProvider, apiDispatcherProvider);
  }

  /**
   * Public and static so that other wiring code can build the use case from values it already
   * holds, without a factory instance.
   */
  public static SignInUC newInstance(AuthApi authApi, UserApi userApi, AppPrefs prefs,
      Analytics analytics, CoroutineDispatcher apiDispatcher) {
    return new SignInUC(authApi, userApi, prefs, analytics, apiDispatcher);
  }
}
