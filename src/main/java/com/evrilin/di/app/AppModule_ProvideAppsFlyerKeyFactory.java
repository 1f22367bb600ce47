/*
 * Supplies the String that AppModule.provideAppsFlyerKey returns, after a null check, from a
 * single shared factory that takes no inputs.
 */
package com.evrilin.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppsFlyerKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAppsFlyerKey();
  }

  public static AppModule_ProvideAppsFlyerKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module on every invocation; whether the same String comes back depends on AppModule.
   */
  public static String provideAppsFlyerKey() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsFlyerKey());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAppsFlyerKeyFactory INSTANCE = new AppModule_ProvideAppsFlyerKeyFactory();
  }
}
