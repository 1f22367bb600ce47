/*
 * Supplies a String token. get() resolves UserPrefs and DevPrefs from their providers and lets
 * PrefsModule.INSTANCE.provideToken derive the value from both. The String is computed from the
 * prefs on each get(), so it is not fixed when the factory is built.
 */
package com.evrilin.di.app;

import com.evrilin.data.prefs.DevPrefs;
import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsModule_ProvideTokenFactory implements Factory<String> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<DevPrefs> devPrefsProvider;

  public PrefsModule_ProvideTokenFactory(Provider<UserPrefs> prefsProvider, Provider<DevPrefs> devPrefsProvider) {
    this.prefsProvider = prefsProvider;
    this.devPrefsProvider = devPrefsProvider;
  }

  @Override
  public String get() {
    return provideToken(prefsProvider.get(), devPrefsProvider.get());
  }

  public static PrefsModule_ProvideTokenFactory create(Provider<UserPrefs> prefsProvider, Provider<DevPrefs> devPrefsProvider) {
    return new PrefsModule_ProvideTokenFactory(prefsProvider, devPrefsProvider);
  }

  public static String provideToken(UserPrefs prefs, DevPrefs devPrefs) {
    // A null token throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideToken(prefs, devPrefs));
  }
}
