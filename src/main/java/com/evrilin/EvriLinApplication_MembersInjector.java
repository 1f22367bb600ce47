/*
 * Assigns an already constructed EvriLinApplication its two dependencies. injectMembers pulls one
 * value from each stored provider and hands it to the matching static inject method, which writes
 * the field directly. The static methods can also be called alone with a ready value, bypassing
 * the providers. The fields must be reachable from this package for those writes to compile.
 */
package com.evrilin;

import com.evrilin.appinitializers.AppInitializers;
import com.evrilin.di.worker.EvrilinWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the fields of a EvriLinApplication that already exists. The instance is built elsewhere,
 * so its dependencies arrive through fields rather than a constructor.
 */
public final class EvriLinApplication_MembersInjector implements MembersInjector<EvriLinApplication> {
  private final Provider<AppInitializers> initializersProvider;

  private final Provider<EvrilinWorkerFactory> workerFactoryProvider;

  public EvriLinApplication_MembersInjector(Provider<AppInitializers> initializersProvider,
      Provider<EvrilinWorkerFactory> workerFactoryProvider) {
    this.initializersProvider = initializersProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<EvriLinApplication> create(
      Provider<AppInitializers> initializersProvider,
      Provider<EvrilinWorkerFactory> workerFactoryProvider) {
    return new EvriLinApplication_MembersInjector(initializersProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(EvriLinApplication instance) {
    // The initializers are fetched and set before the worker factory, so if the second provider
    // throws, the first field stays assigned.
    injectInitializers(instance, initializersProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectInitializers(EvriLinApplication instance,
      AppInitializers initializers) {
    instance.initializers = initializers;
  }

  public static void injectWorkerFactory(EvriLinApplication instance,
      EvrilinWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
