/*
 * Routes AppsFlyerTracker creation through AppModule instead of the tracker's own constructor.
 * get() reads a Context, an AppsFlyerLib and an AppsFlyerProperties from its three providers and
 * hands them to AppModule.INSTANCE.provideAppsFlyerTracker, and the returned tracker is
 * null-checked before it reaches the graph. AppsFlyerTracker_Factory in the analytics package
 * takes the same three inputs but calls the constructor directly.
 */
package com.evrilin.di.app;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.evrilin.analytics.AppsFlyerTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppsFlyerTrackerFactory implements Factory<AppsFlyerTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<AppsFlyerLib> instanceProvider;

  private final Provider<AppsFlyerProperties> propertiesProvider;

  public AppModule_ProvideAppsFlyerTrackerFactory(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> instanceProvider, Provider<AppsFlyerProperties> propertiesProvider) {
    this.contextProvider = contextProvider;
    this.instanceProvider = instanceProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public AppsFlyerTracker get() {
    return provideAppsFlyerTracker(contextProvider.get(), instanceProvider.get(), propertiesProvider.get());
  }

  public static AppModule_ProvideAppsFlyerTrackerFactory create(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> instanceProvider, Provider<AppsFlyerProperties> propertiesProvider) {
    return new AppModule_ProvideAppsFlyerTrackerFactory(contextProvider, instanceProvider, propertiesProvider);
  }

  public static AppsFlyerTracker provideAppsFlyerTracker(Context context, AppsFlyerLib instance,
      AppsFlyerProperties properties) {
    // The module receives the arguments in the same order in which get() resolves them, and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppsFlyerTracker(context, instance, properties));
  }
}
