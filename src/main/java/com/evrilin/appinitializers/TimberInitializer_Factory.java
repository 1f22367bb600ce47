/*
 * Builds TimberInitializer for Dagger from a UserPrefs provider and a FirebaseCrashlytics
 * provider. The constructor only stores the providers. get asks them for values and passes them to
 * newInstance. create and newInstance let other wiring code build the factory or the initializer
 * directly.
 */
package com.evrilin.appinitializers;

import com.evrilin.data.prefs.UserPrefs;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimberInitializer_Factory implements Factory<TimberInitializer> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public TimberInitializer_Factory(Provider<UserPrefs> prefsProvider, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public TimberInitializer get() {
    // Asks both providers again on every call, prefs first, so each get returns a new
    // TimberInitializer.
    return newInstance(prefsProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static TimberInitializer_Factory create(Provider<UserPrefs> prefsProvider, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new TimberInitializer_Factory(prefsProvider, firebaseCrashlyticsProvider);
  }

  public static TimberInitializer newInstance(UserPrefs prefs, FirebaseCrashlytics firebaseCrashlytics) {
    return new TimberInitializer(prefs, firebaseCrashlytics);
  }
}
