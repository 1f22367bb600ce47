/*
 * Supplies the CoroutineDispatcher returned by ApiModule.provideAnalyticsDispatcher. It has no
 * inputs, so the constructor and create() take no arguments, and each get() asks ApiModule again.
 */
package com.evrilin.di.app;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideAnalyticsDispatcherFactory implements Factory<CoroutineDispatcher> {
  public ApiModule_ProvideAnalyticsDispatcherFactory() {
  }

  @Override
  public CoroutineDispatcher get() {
    return provideAnalyticsDispatcher();
  }

  public static ApiModule_ProvideAnalyticsDispatcherFactory create() {
    return new ApiModule_ProvideAnalyticsDispatcherFactory();
  }

  // Throws NullPointerException if ApiModule yields null.
  public static CoroutineDispatcher provideAnalyticsDispatcher() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAnalyticsDispatcher());
  }
}
