/*
 * Supplies FirebaseAnalytics from AppModule.INSTANCE.provideFirebaseAnalytics, taking no
 * dependencies and keeping no state.
 */
package com.evrilin.di.app;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public AppModule_ProvideFirebaseAnalyticsFactory() {
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics();
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create() {
    return new AppModule_ProvideFirebaseAnalyticsFactory();
  }

  public static FirebaseAnalytics provideFirebaseAnalytics() {
    // A null from the module raises a NullPointerException here instead of reaching classes that
    // take FirebaseAnalytics as a dependency.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseAnalytics());
  }
}
