/*
 * Supplies an Executor with no inputs: get() and the static provideDatabaseExecutor both ask
 * DatabaseModule.INSTANCE.provideDatabaseExecutor for it, and fail with NullPointerException if
 * that returns null.
 */
package com.evrilin.di.app;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseExecutorFactory implements Factory<Executor> {
  // There are no fields, so there is nothing to resolve before get().
  public DatabaseModule_ProvideDatabaseExecutorFactory() {
  }

  @Override
  public Executor get() {
    return provideDatabaseExecutor();
  }

  public static DatabaseModule_ProvideDatabaseExecutorFactory create() {
    return new DatabaseModule_ProvideDatabaseExecutorFactory();
  }

  public static Executor provideDatabaseExecutor() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabaseExecutor());
  }
}
