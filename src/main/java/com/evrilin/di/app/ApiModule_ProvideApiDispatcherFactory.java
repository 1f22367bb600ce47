/*
 * Has the same shape as the analytics dispatcher factory but calls ApiModule.provideApiDispatcher,
 * so the two CoroutineDispatcher factories differ only in which module method supplies the value.
 */
package com.evrilin.di.app;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideApiDispatcherFactory implements Factory<CoroutineDispatcher> {
  public ApiModule_ProvideApiDispatcherFactory() {
  }

  @Override
  public CoroutineDispatcher get() {
    return provideApiDispatcher();
  }

  public static ApiModule_ProvideApiDispatcherFactory create() {
    return new ApiModule_ProvideApiDispatcherFactory();
  }

  // No caching: each call goes back to ApiModule, and a null result throws NullPointerException.
  public static CoroutineDispatcher provideApiDispatcher() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiDispatcher());
  }
}
