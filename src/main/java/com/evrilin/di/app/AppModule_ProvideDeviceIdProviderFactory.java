/*
 * Supplies a DeviceIdProvider that AppModule.INSTANCE.provideDeviceIdProvider builds from a
 * FirebaseAnalytics instance; get() resolves that instance from its provider and forwards it.
 */
package com.evrilin.di.app;

import com.evrilin.analytics.DeviceIdProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDeviceIdProviderFactory implements Factory<DeviceIdProvider> {
  // This is resolved on every get() and not at construction, so building this factory does not
  // touch FirebaseAnalytics.
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_ProvideDeviceIdProviderFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return provideDeviceIdProvider(firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProvideDeviceIdProviderFactory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_ProvideDeviceIdProviderFactory(firebaseAnalyticsProvider);
  }

  public static DeviceIdProvider provideDeviceIdProvider(FirebaseAnalytics firebaseAnalytics) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException before it is
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceIdProvider(firebaseAnalytics));
  }
}
