/*
 * Supplies UserPrefs by passing the Context from contextProvider to
 * PrefsModule.INSTANCE.provideUserPrefs on each get(). The static provideUserPrefs does the same
 * for a Context already held, and a null result throws NullPointerException.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsModule_ProvideUserPrefsFactory implements Factory<UserPrefs> {
  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideUserPrefsFactory(Provider<Context> contextProvider) {
    // Storing the provider puts off asking for a Context until get().
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPrefs get() {
    return provideUserPrefs(contextProvider.get());
  }

  public static PrefsModule_ProvideUserPrefsFactory create(Provider<Context> contextProvider) {
    return new PrefsModule_ProvideUserPrefsFactory(contextProvider);
  }

  public static UserPrefs provideUserPrefs(Context context) {
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideUserPrefs(context));
  }
}
