/*
 * Supplies the database dispatcher. get() takes an Executor from executorProvider and gives it to
 * provideDatabaseDispatcher, which asks DatabaseModule.INSTANCE to build the CoroutineDispatcher
 * from it.
 */
package com.evrilin.di.app;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final Provider<Executor> executorProvider;

  public DatabaseModule_ProvideDatabaseDispatcherFactory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public CoroutineDispatcher get() {
    // Which Executor arrives here depends on how executorProvider is bound; this factory does not
    // choose it.
    return provideDatabaseDispatcher(executorProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseDispatcherFactory create(Provider<Executor> executorProvider) {
    return new DatabaseModule_ProvideDatabaseDispatcherFactory(executorProvider);
  }

  public static CoroutineDispatcher provideDatabaseDispatcher(Executor executor) {
    // A null dispatcher from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabaseDispatcher(executor));
  }
}
