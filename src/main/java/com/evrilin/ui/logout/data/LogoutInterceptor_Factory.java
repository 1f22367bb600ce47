/*
 * Dagger factory for LogoutInterceptor. get() pulls a LogoutObserverHolder from its provider and
 * passes it to newInstance, which calls the constructor, so each get() returns a new interceptor.
 */
package com.evrilin.ui.logout.data;

import com.evrilin.ui.logout.domain.LogoutObserverHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogoutInterceptor_Factory implements Factory<LogoutInterceptor> {
  private final Provider<LogoutObserverHolder> observersProvider;

  public LogoutInterceptor_Factory(Provider<LogoutObserverHolder> observersProvider) {
    this.observersProvider = observersProvider;
  }

  @Override
  public LogoutInterceptor get() {
    return newInstance(observersProvider.get());
  }

  public static LogoutInterceptor_Factory create(Provider<LogoutObserverHolder> observersProvider) {
    return new LogoutInterceptor_Factory(observersProvider);
  }

  // Lets callers build an interceptor from a holder they already have, without going through a
  // provider.
  public static LogoutInterceptor newInstance(LogoutObserverHolder observers) {
    return new LogoutInterceptor(observers);
  }
}
