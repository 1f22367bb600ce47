/*
 * Builds AppScopeNavigator when a caller supplies a CoroutineScope at run time; the Play Services
 * checker, user prefs and external deeplinks handler come from providers. It does not implement
 * Factory, since get needs the scope argument. AppScopeNavigator_Factory_Impl forwards its create
 * calls here.
 */
package com.evrilin.ui.launch;

import com.evrilin.common.data.GooglePlayServicesChecker;
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinksHandler;
import com.evrilin.data.prefs.UserPrefs;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppScopeNavigator_Factory {
  private final Provider<GooglePlayServicesChecker> playServicesCheckerProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ExternalDeeplinksHandler> externalDeeplinksHandlerProvider;

  public AppScopeNavigator_Factory(Provider<GooglePlayServicesChecker> playServicesCheckerProvider, Provider<UserPrefs> userPrefsProvider, Provider<ExternalDeeplinksHandler> externalDeeplinksHandlerProvider) {
    this.playServicesCheckerProvider = playServicesCheckerProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.externalDeeplinksHandlerProvider = externalDeeplinksHandlerProvider;
  }

  // The passed scope goes first, followed by the three provider values, matching the navigator's
  // constructor order; each call builds a new navigator tied to the given scope.
  public AppScopeNavigator get(CoroutineScope scope) {
    return newInstance(scope, playServicesCheckerProvider.get(), userPrefsProvider.get(), externalDeeplinksHandlerProvider.get());
  }

  public static AppScopeNavigator_Factory create(Provider<GooglePlayServicesChecker> playServicesCheckerProvider, Provider<UserPrefs> userPrefsProvider, Provider<ExternalDeeplinksHandler> externalDeeplinksHandlerProvider) {
    return new AppScopeNavigator_Factory(playServicesCheckerProvider, userPrefsProvider, externalDeeplinksHandlerProvider);
  }

  // Used by get, and open to callers that already have every dependency.
  public static AppScopeNavigator newInstance(CoroutineScope scope, GooglePlayServicesChecker playServicesChecker, UserPrefs userPrefs, ExternalDeeplinksHandler externalDeeplinksHandler) {
    return new AppScopeNavigator(scope, playServicesChecker, userPrefs, externalDeeplinksHandler);
  }
}
