/*
 * Builds the app's Analytics object by pulling a FirebaseTracker, an EvriLinTracker and a
 * DebugTracker from their providers and handing all three to AppModule.INSTANCE.provideAnalytics.
 * The result passes through Preconditions.checkNotNullFromProvides, so a null from the module
 * fails here with a NullPointerException instead of reaching the classes that receive it.
 */
package com.evrilin.di.app;

import com.evrilin.analytics.DebugTracker;
import com.evrilin.analytics.EvriLinTracker;
import com.evrilin.analytics.FirebaseTracker;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<EvriLinTracker> evriLinTrackerProvider;

  private final Provider<DebugTracker> debugTrackerProvider;

  public AppModule_ProvideAnalyticsFactory(Provider<FirebaseTracker> firebaseTrackerProvider, Provider<EvriLinTracker> evriLinTrackerProvider, Provider<DebugTracker> debugTrackerProvider) {
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.evriLinTrackerProvider = evriLinTrackerProvider;
    this.debugTrackerProvider = debugTrackerProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates the arguments left to right, so the Firebase tracker is resolved first, then
    // the EvriLin one, then the debug one; nothing is kept between calls.
    return provideAnalytics(firebaseTrackerProvider.get(), evriLinTrackerProvider.get(), debugTrackerProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(Provider<FirebaseTracker> firebaseTrackerProvider, Provider<EvriLinTracker> evriLinTrackerProvider, Provider<DebugTracker> debugTrackerProvider) {
    return new AppModule_ProvideAnalyticsFactory(firebaseTrackerProvider, evriLinTrackerProvider, debugTrackerProvider);
  }

  public static Analytics provideAnalytics(FirebaseTracker firebaseTracker, EvriLinTracker evriLinTracker, DebugTracker debugTracker) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalytics(firebaseTracker, evriLinTracker, debugTracker));
  }
}
