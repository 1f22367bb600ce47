/*
 * Supplies a FirebaseTracker that AppModule.INSTANCE.provideFirebaseTracker builds around a
 * FirebaseAnalytics instance, which get() resolves from the stored provider each time it runs.
 */
package com.evrilin.di.app;

import com.evrilin.analytics.FirebaseTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFirebaseTrackerFactory implements Factory<FirebaseTracker> {
  // Only the provider is stored, so FirebaseAnalytics is not looked up until the first get().
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_ProvideFirebaseTrackerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseTracker get() {
    return provideFirebaseTracker(firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProvideFirebaseTrackerFactory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_ProvideFirebaseTrackerFactory(firebaseAnalyticsProvider);
  }

  public static FirebaseTracker provideFirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
    // Fails with a NullPointerException if the module hands back null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseTracker(firebaseAnalytics));
  }
}
