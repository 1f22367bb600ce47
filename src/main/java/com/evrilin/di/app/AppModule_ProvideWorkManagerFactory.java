/*
 * Supplies androidx WorkManager by resolving a Context from its provider and passing it to
 * AppModule.INSTANCE.provideWorkManager.
 */
package com.evrilin.di.app;

import android.content.Context;
import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is looked up again on every call, and nothing is cached in the factory.
    return provideWorkManager(contextProvider.get());
  }

  public static AppModule_ProvideWorkManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideWorkManagerFactory(contextProvider);
  }

  public static WorkManager provideWorkManager(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(context));
  }
}
