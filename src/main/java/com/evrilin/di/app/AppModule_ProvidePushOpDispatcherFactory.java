/*
 * Supplies the CoroutineDispatcher returned by AppModule.INSTANCE.providePushOpDispatcher, taking
 * no inputs and keeping no state.
 */
package com.evrilin.di.app;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePushOpDispatcherFactory implements Factory<CoroutineDispatcher> {
  public AppModule_ProvidePushOpDispatcherFactory() {
  }

  @Override
  public CoroutineDispatcher get() {
    return providePushOpDispatcher();
  }

  public static AppModule_ProvidePushOpDispatcherFactory create() {
    return new AppModule_ProvidePushOpDispatcherFactory();
  }

  public static CoroutineDispatcher providePushOpDispatcher() {
    // The IO dispatcher factory here returns the same type, so the type alone does not separate
    // the two; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushOpDispatcher());
  }
}
