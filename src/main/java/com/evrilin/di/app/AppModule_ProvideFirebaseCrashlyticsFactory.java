/*
 * Supplies FirebaseCrashlytics from AppModule.INSTANCE.provideFirebaseCrashlytics; the factory has
 * no fields, so every instance behaves the same and create() merely returns a fresh one.
 */
package com.evrilin.di.app;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  public AppModule_ProvideFirebaseCrashlyticsFactory() {
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics();
  }

  public static AppModule_ProvideFirebaseCrashlyticsFactory create() {
    return new AppModule_ProvideFirebaseCrashlyticsFactory();
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseCrashlytics());
  }
}
