/*
 * Supplies DevSettingsViewModel instances from seven dependencies, each behind its own provider.
 * These are the user and dev prefs, the feature toggles, the Google Play services checker, the
 * logout observer holder, and the logout and clear-all use cases. get resolves all seven and hands
 * them to newInstance, which builds a new view model.
 */
package com.evrilin.ui.dev.presentation;

import com.evrilin.common.data.GooglePlayServicesChecker;
import com.evrilin.data.prefs.DevPrefs;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.ClearAllUseCase;
import com.evrilin.domain.usecase.LogoutUseCase;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.logout.domain.LogoutObserverHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevSettingsViewModel_Factory implements Factory<DevSettingsViewModel> {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DevPrefs> devPrefsProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<GooglePlayServicesChecker> playServicesCheckerProvider;

  // Holds the LogoutObserverHolder provider under the name logoutHandlerProvider; the view model
  // receives the resolved value as its logoutHandler argument.
  private final Provider<LogoutObserverHolder> logoutHandlerProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ClearAllUseCase> clearAllUseCaseProvider;

  // Only stores the seven providers; none is resolved here, so building this factory creates no
  // prefs object, checker or use case.
  public DevSettingsViewModel_Factory(Provider<UserPrefs> userPrefsProvider, Provider<DevPrefs> devPrefsProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<GooglePlayServicesChecker> playServicesCheckerProvider, Provider<LogoutObserverHolder> logoutHandlerProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ClearAllUseCase> clearAllUseCaseProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.devPrefsProvider = devPrefsProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.playServicesCheckerProvider = playServicesCheckerProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.clearAllUseCaseProvider = clearAllUseCaseProvider;
  }

  @Override
  public DevSettingsViewModel get() {
    return newInstance(userPrefsProvider.get(), devPrefsProvider.get(), featureTogglesProvider.get(), playServicesCheckerProvider.get(), logoutHandlerProvider.get(), logoutUseCaseProvider.get(), clearAllUseCaseProvider.get());
  }

  public static DevSettingsViewModel_Factory create(Provider<UserPrefs> userPrefsProvider, Provider<DevPrefs> devPrefsProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<GooglePlayServicesChecker> playServicesCheckerProvider, Provider<LogoutObserverHolder> logoutHandlerProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ClearAllUseCase> clearAllUseCaseProvider) {
    return new DevSettingsViewModel_Factory(userPrefsProvider, devPrefsProvider, featureTogglesProvider, playServicesCheckerProvider, logoutHandlerProvider, logoutUseCaseProvider, clearAllUseCaseProvider);
  }

  // Static, so callers holding resolved dependencies can build the view model directly; the
  // arguments follow DevSettingsViewModel's constructor order.
  public static DevSettingsViewModel newInstance(UserPrefs userPrefs, DevPrefs devPrefs, FeatureToggles featureToggles, GooglePlayServicesChecker playServicesChecker, LogoutObserverHolder logoutHandler, LogoutUseCase logoutUseCase, ClearAllUseCase clearAllUseCase) {
    return new DevSettingsViewModel(userPrefs, devPrefs, featureToggles, playServicesChecker, logoutHandler, logoutUseCase, clearAllUseCase);
  }
}
