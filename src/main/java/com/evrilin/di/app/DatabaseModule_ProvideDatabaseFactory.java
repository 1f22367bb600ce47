/*
 * Supplies the AppDatabase that DatabaseModule.INSTANCE.provideDatabase builds from three inputs:
 * an Android Context, an Executor and a Moshi instance. The factory stores only providers. get()
 * resolves all three on each call, and a null database ends in NullPointerException.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.data.db.AppDatabase;
import com.squareup.moshi.Moshi;
import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Moshi> moshiProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider, Provider<Executor> executorProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AppDatabase get() {
    // Providers are resolved left to right, so the Context is requested before the Executor and
    // Moshi; if any of them fails, the call stops before the module runs.
    return provideDatabase(contextProvider.get(), executorProvider.get(), moshiProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider, Provider<Executor> executorProvider, Provider<Moshi> moshiProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider, executorProvider, moshiProvider);
  }

  public static AppDatabase provideDatabase(Context context, Executor executor, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context, executor, moshi));
  }
}
