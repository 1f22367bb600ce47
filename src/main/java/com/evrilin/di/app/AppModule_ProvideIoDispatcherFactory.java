/*
 * Supplies the CoroutineDispatcher returned by AppModule.INSTANCE.provideIoDispatcher, with no
 * inputs and no state.
 */
package com.evrilin.di.app;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public AppModule_ProvideIoDispatcherFactory() {
  }

  // Another factory in this package also returns CoroutineDispatcher, so the type alone does not
  // tell this binding apart from that one.
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static AppModule_ProvideIoDispatcherFactory create() {
    return new AppModule_ProvideIoDispatcherFactory();
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIoDispatcher());
  }
}
