/*
 * Supplies ConfigPrefs by handing the Context from contextProvider to
 * PrefsModule.INSTANCE.provideConfigPrefs each time get() runs. The static create builds the
 * factory around a provider; the static provideConfigPrefs takes a Context directly.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.data.prefs.ConfigPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsModule_ProvideConfigPrefsFactory implements Factory<ConfigPrefs> {
  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideConfigPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigPrefs get() {
    return provideConfigPrefs(contextProvider.get());
  }

  public static PrefsModule_ProvideConfigPrefsFactory create(Provider<Context> contextProvider) {
    return new PrefsModule_ProvideConfigPrefsFactory(contextProvider);
  }

  public static ConfigPrefs provideConfigPrefs(Context context) {
    // A null ConfigPrefs from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideConfigPrefs(context));
  }
}
