/*
 * Supplies DevPrefs built from a Context and a CoroutineScope. get() resolves contextProvider and
 * then applicationScopeProvider, and passes both to PrefsModule.INSTANCE.provideDevPrefs. Only
 * providers are stored, so neither the Context nor the scope is requested until get() runs.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.data.prefs.DevPrefs;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsModule_ProvideDevPrefsFactory implements Factory<DevPrefs> {
  private final Provider<Context> contextProvider;

  // The resolved scope goes to the module unchanged, as its second argument.
  private final Provider<CoroutineScope> applicationScopeProvider;

  public PrefsModule_ProvideDevPrefsFactory(Provider<Context> contextProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public DevPrefs get() {
    return provideDevPrefs(contextProvider.get(), applicationScopeProvider.get());
  }

  public static PrefsModule_ProvideDevPrefsFactory create(Provider<Context> contextProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new PrefsModule_ProvideDevPrefsFactory(contextProvider, applicationScopeProvider);
  }

  public static DevPrefs provideDevPrefs(Context context, CoroutineScope applicationScope) {
    // Null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideDevPrefs(context, applicationScope));
  }
}
