/*
 * Supplies an AppInitializer with no dependencies. get and the static
 * providerLocalTogglesInitializer both obtain it from
 * AppModule.AppInitializersModule.Companion.providerLocalTogglesInitializer, and a null result
 * there raises a NullPointerException.
 */
package com.evrilin.di.app;

import com.evrilin.appinitializers.AppInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_AppInitializersModule_Companion_ProviderLocalTogglesInitializerFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return providerLocalTogglesInitializer();
  }

  public static AppModule_AppInitializersModule_Companion_ProviderLocalTogglesInitializerFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static AppInitializer providerLocalTogglesInitializer() {
    return Preconditions.checkNotNullFromProvides(AppModule.AppInitializersModule.Companion.providerLocalTogglesInitializer());
  }

  /**
   * Holds the one instance create returns. It is created lazily on first access, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final AppModule_AppInitializersModule_Companion_ProviderLocalTogglesInitializerFactory INSTANCE = new AppModule_AppInitializersModule_Companion_ProviderLocalTogglesInitializerFactory();
  }
}
