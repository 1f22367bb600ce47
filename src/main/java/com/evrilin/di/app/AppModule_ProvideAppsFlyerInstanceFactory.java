/*
 * Supplies the AppsFlyerLib object that AppModule returns, through one shared factory that has no
 * dependencies.
 */
package com.evrilin.di.app;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppsFlyerInstanceFactory implements Factory<AppsFlyerLib> {
  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyerInstance();
  }

  public static AppModule_ProvideAppsFlyerInstanceFactory create() {
    // The holder class delays creating the single factory until create() is first called, and JVM
    // class initialisation makes that creation happen only once.
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerLib provideAppsFlyerInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsFlyerInstance());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAppsFlyerInstanceFactory INSTANCE = new AppModule_ProvideAppsFlyerInstanceFactory();
  }
}
