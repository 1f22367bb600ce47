/*
 * Supplies RateViewModel instances to the dependency graph. get takes a foreground checker, the
 * ask-to-rate use case and the user prefs from their providers and passes them to newInstance,
 * which calls the constructor. Each get builds a new view model. Whether the three dependencies
 * are shared across view models depends on how their providers are bound.
 */
package com.evrilin.ui.page.rate;

import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.CheckAskToRateUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateViewModel_Factory implements Factory<RateViewModel> {
  private final Provider<ForegroundChecker> fgCheckerProvider;

  private final Provider<CheckAskToRateUC> checkAskToRateUCProvider;

  private final Provider<UserPrefs> prefsProvider;

  public RateViewModel_Factory(Provider<ForegroundChecker> fgCheckerProvider, Provider<CheckAskToRateUC> checkAskToRateUCProvider, Provider<UserPrefs> prefsProvider) {
    this.fgCheckerProvider = fgCheckerProvider;
    this.checkAskToRateUCProvider = checkAskToRateUCProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RateViewModel get() {
    return newInstance(fgCheckerProvider.get(), checkAskToRateUCProvider.get(), prefsProvider.get());
  }

  public static RateViewModel_Factory create(Provider<ForegroundChecker> fgCheckerProvider, Provider<CheckAskToRateUC> checkAskToRateUCProvider, Provider<UserPrefs> prefsProvider) {
    return new RateViewModel_Factory(fgCheckerProvider, checkAskToRateUCProvider, prefsProvider);
  }

  // The argument order must match RateViewModel's constructor. Callers that already hold the
  // dependencies can use this without providers.
  public static RateViewModel newInstance(ForegroundChecker fgChecker, CheckAskToRateUC checkAskToRateUC, UserPrefs prefs) {
    return new RateViewModel(fgChecker, checkAskToRateUC, prefs);
  }
}
