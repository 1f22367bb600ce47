/*
 * Builds SignOutViewModel from four graph dependencies: the logout use case, analytics, user prefs
 * and a LogoutViewModelImpl. The providers are stored at construction and read only in get(),
 * which hands one value from each to newInstance in that order. newInstance calls the constructor
 * and can build the view model without providers.
 */
package com.evrilin.ui.signout;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.LogoutUseCase;
import com.evrilin.ui.logout.presentation.LogoutViewModelImpl;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignOutViewModel_Factory implements Factory<SignOutViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> prefsProvider;

  // Another view model type taken from the graph as a plain dependency; whether get() receives a
  // new or a shared one depends on the LogoutViewModelImpl binding, not on this class.
  private final Provider<LogoutViewModelImpl> logoutViewModelProvider;

  public SignOutViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider, Provider<LogoutViewModelImpl> logoutViewModelProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.logoutViewModelProvider = logoutViewModelProvider;
  }

  @Override
  public SignOutViewModel get() {
    return newInstance(logoutUseCaseProvider.get(), analyticsProvider.get(), prefsProvider.get(), logoutViewModelProvider.get());
  }

  public static SignOutViewModel_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider, Provider<LogoutViewModelImpl> logoutViewModelProvider) {
    return new SignOutViewModel_Factory(logoutUseCaseProvider, analyticsProvider, prefsProvider, logoutViewModelProvider);
  }

  public static SignOutViewModel newInstance(LogoutUseCase logoutUseCase, Analytics analytics, UserPrefs prefs, LogoutViewModelImpl logoutViewModel) {
    return new SignOutViewModel(logoutUseCase, analytics, prefs, logoutViewModel);
  }
}
