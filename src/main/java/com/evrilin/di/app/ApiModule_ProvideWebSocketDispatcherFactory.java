/*
 * Supplies the CoroutineDispatcher returned by ApiModule.provideWebSocketDispatcher. The factory
 * needs no inputs, so one shared factory instance is enough.
 */
package com.evrilin.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiModule_ProvideWebSocketDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideWebSocketDispatcher();
  }

  public static ApiModule_ProvideWebSocketDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideWebSocketDispatcher() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWebSocketDispatcher());
  }

  /**
   * This holder class means the JVM creates INSTANCE on the first create() call and runs that
   * initialisation only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ApiModule_ProvideWebSocketDispatcherFactory INSTANCE = new ApiModule_ProvideWebSocketDispatcherFactory();
  }
}
