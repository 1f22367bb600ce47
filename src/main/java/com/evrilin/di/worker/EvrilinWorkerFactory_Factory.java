/*
 * Creates EvrilinWorkerFactory instances from a map keyed by ListenableWorker subclass, whose
 * values are javax.inject providers of ListenableWorkerFactory. get() resolves the map once per
 * call and passes it to newInstance, which calls the constructor directly with no null check. The
 * map's values are providers, and this class never calls them, so no individual worker factory is
 * built here.
 */
package com.evrilin.di.worker;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvrilinWorkerFactory_Factory implements Factory<EvrilinWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ListenableWorkerFactory>>> workerFactoriesProvider;

  public EvrilinWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ListenableWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public EvrilinWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static EvrilinWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<ListenableWorkerFactory>>> workerFactoriesProvider) {
    return new EvrilinWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static EvrilinWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, javax.inject.Provider<ListenableWorkerFactory>> workerFactories) {
    return new EvrilinWorkerFactory(workerFactories);
  }
}
