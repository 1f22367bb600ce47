/*
 * Builds AssignToManagerViewModel from the LoadManagersUC, UserPrefs and Analytics. This view
 * model takes no parameter from the caller, so the class implements Factory and get() needs no
 * argument. Each call reads the three providers and hands the values to newInstance.
 */
package com.evrilin.ui.conversation.assign;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.ui.conversation.assign.domain.LoadManagersUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssignToManagerViewModel_Factory implements Factory<AssignToManagerViewModel> {
  private final Provider<LoadManagersUC> loadManagersUCProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public AssignToManagerViewModel_Factory(Provider<LoadManagersUC> loadManagersUCProvider, Provider<UserPrefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    this.loadManagersUCProvider = loadManagersUCProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AssignToManagerViewModel get() {
    // The providers are read on every call, and no view model is kept between calls.
    return newInstance(loadManagersUCProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  public static AssignToManagerViewModel_Factory create(Provider<LoadManagersUC> loadManagersUCProvider, Provider<UserPrefs> prefsProvider, Provider<Analytics> analyticsProvider) {
    return new AssignToManagerViewModel_Factory(loadManagersUCProvider, prefsProvider, analyticsProvider);
  }

  // The argument order must follow the view model constructor: the manager-loading use case,
  // prefs, then analytics.
  public static AssignToManagerViewModel newInstance(LoadManagersUC loadManagersUC, UserPrefs prefs, Analytics analytics) {
    return new AssignToManagerViewModel(loadManagersUC, prefs, analytics);
  }
}
