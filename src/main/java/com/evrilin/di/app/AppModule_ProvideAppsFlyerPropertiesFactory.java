/*
 * Supplies the AppsFlyerProperties object returned by AppModule, through a factory with no
 * dependencies that is kept as one shared instance.
 */
package com.evrilin.di.app;

import com.appsflyer.AppsFlyerProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppsFlyerPropertiesFactory implements Factory<AppsFlyerProperties> {
  @Override
  public AppsFlyerProperties get() {
    return provideAppsFlyerProperties();
  }

  public static AppModule_ProvideAppsFlyerPropertiesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * If the module method returns null, this throws NullPointerException here instead of injecting
   * the null.
   */
  public static AppsFlyerProperties provideAppsFlyerProperties() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsFlyerProperties());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAppsFlyerPropertiesFactory INSTANCE = new AppModule_ProvideAppsFlyerPropertiesFactory();
  }
}
