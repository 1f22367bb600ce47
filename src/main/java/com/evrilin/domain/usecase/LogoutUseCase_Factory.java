/*
 * Builds LogoutUseCase objects through Dagger's Factory interface. get() pulls an AuthApi and a
 * CoroutineDispatcher from the two stored providers and passes them to newInstance, so each call
 * yields a new LogoutUseCase. create starts from providers and newInstance from ready values.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.api.service.rest.AuthApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthApi> authApiProvider;

  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public LogoutUseCase_Factory(Provider<AuthApi> authApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.authApiProvider = authApiProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public LogoutUseCase get() {
    // The auth API is fetched before the dispatcher, matching the constructor's argument order.
    return newInstance(authApiProvider.get(), apiDispatcherProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthApi> authApiProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new LogoutUseCase_Factory(authApiProvider, apiDispatcherProvider);
  }

  public static LogoutUseCase newInstance(AuthApi authApi, CoroutineDispatcher apiDispatcher) {
    return new LogoutUseCase(authApi, apiDispatcher);
  }
}
