/*
 * Supplies a String ID to Dagger by passing a Context and an AppsFlyerLib, each taken from its
 * provider at get() time, to AppModule.INSTANCE.provideAppsFlyerId. The result goes through a null
 * check, so the module method must return a non-null String or injection fails with
 * NullPointerException.
 */
package com.evrilin.di.app;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppsFlyerIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  private final Provider<AppsFlyerLib> instanceProvider;

  public AppModule_ProvideAppsFlyerIdFactory(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> instanceProvider) {
    this.contextProvider = contextProvider;
    this.instanceProvider = instanceProvider;
  }

  @Override
  public String get() {
    // Both providers are queried again on every call, and nothing here caches the ID.
    return provideAppsFlyerId(contextProvider.get(), instanceProvider.get());
  }

  public static AppModule_ProvideAppsFlyerIdFactory create(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> instanceProvider) {
    return new AppModule_ProvideAppsFlyerIdFactory(contextProvider, instanceProvider);
  }

  public static String provideAppsFlyerId(Context context, AppsFlyerLib instance) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsFlyerId(context, instance));
  }
}
