/*
 * Builds AskToRateRepositoryImpl from a ForegroundChecker, a coroutine scope and the user prefs:
 * get() draws one value from each provider on every call and passes them, in that order, to
 * newInstance, which calls the constructor.
 */
package com.evrilin.ui.asktorate.data;

import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.data.prefs.UserPrefs;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AskToRateRepositoryImpl_Factory implements Factory<AskToRateRepositoryImpl> {
  // Providers are read only inside get(), so creating the factory does not create any of the three
  // dependencies.
  private final Provider<ForegroundChecker> fgCheckerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<UserPrefs> prefsProvider;

  public AskToRateRepositoryImpl_Factory(Provider<ForegroundChecker> fgCheckerProvider, Provider<CoroutineScope> scopeProvider, Provider<UserPrefs> prefsProvider) {
    this.fgCheckerProvider = fgCheckerProvider;
    this.scopeProvider = scopeProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AskToRateRepositoryImpl get() {
    return newInstance(fgCheckerProvider.get(), scopeProvider.get(), prefsProvider.get());
  }

  public static AskToRateRepositoryImpl_Factory create(Provider<ForegroundChecker> fgCheckerProvider, Provider<CoroutineScope> scopeProvider, Provider<UserPrefs> prefsProvider) {
    return new AskToRateRepositoryImpl_Factory(fgCheckerProvider, scopeProvider, prefsProvider);
  }

  // Arguments follow the constructor order: checker, scope, prefs.
  public static AskToRateRepositoryImpl newInstance(ForegroundChecker fgChecker, CoroutineScope scope, UserPrefs prefs) {
    return new AskToRateRepositoryImpl(fgChecker, scope, prefs);
  }
}
