/*
 * Supplies AppPrefs: get() resolves a Context from contextProvider and passes it to
 * PrefsModule.INSTANCE.provideAppPrefs, which must not return null.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.data.prefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {
  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideAppPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    // A Context is requested from the provider on each get(); this factory caches nothing.
    return provideAppPrefs(contextProvider.get());
  }

  public static PrefsModule_ProvideAppPrefsFactory create(Provider<Context> contextProvider) {
    return new PrefsModule_ProvideAppPrefsFactory(contextProvider);
  }

  public static AppPrefs provideAppPrefs(Context context) {
    // checkNotNullFromProvides throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideAppPrefs(context));
  }
}
