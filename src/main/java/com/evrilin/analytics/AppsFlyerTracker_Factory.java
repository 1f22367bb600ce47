/*
 * Builds an AppsFlyerTracker for Dagger. The factory holds three providers, and on each get() it
 * pulls a Context, an AppsFlyerLib and an AppsFlyerProperties from them and passes all three to
 * the tracker's constructor through newInstance. Nothing is cached here, so every get() call makes
 * a new tracker; any scoping comes from whatever wraps this factory.
 */
package com.evrilin.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsFlyerTracker_Factory implements Factory<AppsFlyerTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<AppsFlyerLib> instanceProvider;

  private final Provider<AppsFlyerProperties> propertiesProvider;

  public AppsFlyerTracker_Factory(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> instanceProvider, Provider<AppsFlyerProperties> propertiesProvider) {
    this.contextProvider = contextProvider;
    this.instanceProvider = instanceProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public AppsFlyerTracker get() {
    // The providers are read in constructor-argument order: context, then library instance, then
    // properties.
    return newInstance(contextProvider.get(), instanceProvider.get(), propertiesProvider.get());
  }

  public static AppsFlyerTracker_Factory create(Provider<Context> contextProvider,
      Provider<AppsFlyerLib> instanceProvider, Provider<AppsFlyerProperties> propertiesProvider) {
    return new AppsFlyerTracker_Factory(contextProvider, instanceProvider, propertiesProvider);
  }

  public static AppsFlyerTracker newInstance(Context context, AppsFlyerLib instance,
      AppsFlyerProperties properties) {
    return new AppsFlyerTracker(context, instance, properties);
  }
}
