/*
 * Supplies FirebaseRemoteConfig from AppModule.INSTANCE.provideFirebaseRemoteConfig; get() and the
 * static method do the same work, and the static one serves callers that need no factory object.
 */
package com.evrilin.di.app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  public AppModule_ProvideFirebaseRemoteConfigFactory() {
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static AppModule_ProvideFirebaseRemoteConfigFactory create() {
    return new AppModule_ProvideFirebaseRemoteConfigFactory();
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    // A null result is turned into a NullPointerException before it is returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseRemoteConfig());
  }
}
