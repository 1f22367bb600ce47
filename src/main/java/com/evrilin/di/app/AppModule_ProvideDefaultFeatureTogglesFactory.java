/*
 * Supplies the default feature-toggle map, with String keys and Boolean values, from
 * AppModule.provideDefaultFeatureToggles. It takes no inputs, so create() returns one lazily built
 * shared factory. A null map from the module is rejected with NullPointerException.
 */
package com.evrilin.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class AppModule_ProvideDefaultFeatureTogglesFactory implements Factory<Map<String, Boolean>> {
  @Override
  public Map<String, Boolean> get() {
    return provideDefaultFeatureToggles();
  }

  public static AppModule_ProvideDefaultFeatureTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Map<String, Boolean> provideDefaultFeatureToggles() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultFeatureToggles());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDefaultFeatureTogglesFactory INSTANCE = new AppModule_ProvideDefaultFeatureTogglesFactory();
  }
}
