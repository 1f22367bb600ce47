/*
 * Supplies FeatureToggles from a Context and a FirebaseRemoteConfig. get() resolves
 * contextProvider, then remoteConfigProvider, and passes both to
 * PrefsModule.INSTANCE.provideFeatureToggles. Because providers are stored rather than values, the
 * remote config instance is only requested when get() runs.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.flags.v2.FeatureToggles;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsModule_ProvideFeatureTogglesFactory implements Factory<FeatureToggles> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public PrefsModule_ProvideFeatureTogglesFactory(Provider<Context> contextProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeatureToggles get() {
    // Each call resolves both providers again; whether the same FirebaseRemoteConfig comes back
    // depends on its binding.
    return provideFeatureToggles(contextProvider.get(), remoteConfigProvider.get());
  }

  public static PrefsModule_ProvideFeatureTogglesFactory create(Provider<Context> contextProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new PrefsModule_ProvideFeatureTogglesFactory(contextProvider, remoteConfigProvider);
  }

  public static FeatureToggles provideFeatureToggles(Context context, FirebaseRemoteConfig remoteConfig) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideFeatureToggles(context, remoteConfig));
  }
}
