/*
 * Supplies SignInViewModel instances from eight dependencies and takes no argument from the
 * caller, unlike the settings view model factories, which take a page id or params. get() reads
 * each provider at call time and passes the results to newInstance, which is the only place the
 * constructor is called. create only wraps the eight providers. Because it implements Factory with
 * a no-argument get(), it can be used wherever a plain provider of SignInViewModel is expected.
 */
package com.evrilin.ui.signin.base.presentation;

import com.evrilin.common.AppInstallationChecker;
import com.evrilin.common.data.GooglePlayServicesChecker;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.SignInWithFbUc;
import com.evrilin.ui.signin.apple.domain.AppleSignInDelegate;
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC;
import com.evrilin.ui.signin.google.domain.GoogleSignInDelegate;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<SignInWithFbUc> signInWithFbUCProvider;

  private final Provider<GoogleSignInDelegate> googleSignInDelegateProvider;

  // This delegate type is the one AppleSignInDelegate_Factory builds from SignInWithAppleUC and
  // ApiEndpointProvider.
  private final Provider<AppleSignInDelegate> appleSignInDelegateProvider;

  // GetAuthFlowDirectionUC is the type that GetAuthFlowDirectionUC_Factory builds from a
  // PagesRemoteStore.
  private final Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<AppInstallationChecker> appInstallationCheckerProvider;

  private final Provider<Analytics> analyticsProvider;

  // Two checker dependencies are held, this one and AppInstallationChecker, and each fills its own
  // constructor slot.
  private final Provider<GooglePlayServicesChecker> playServicesCheckerProvider;

  public SignInViewModel_Factory(Provider<SignInWithFbUc> signInWithFbUCProvider, Provider<GoogleSignInDelegate> googleSignInDelegateProvider, Provider<AppleSignInDelegate> appleSignInDelegateProvider, Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider, Provider<UserPrefs> prefsProvider, Provider<AppInstallationChecker> appInstallationCheckerProvider, Provider<Analytics> analyticsProvider, Provider<GooglePlayServicesChecker> playServicesCheckerProvider) {
    this.signInWithFbUCProvider = signInWithFbUCProvider;
    this.googleSignInDelegateProvider = googleSignInDelegateProvider;
    this.appleSignInDelegateProvider = appleSignInDelegateProvider;
    this.getAuthFlowDirectionUCProvider = getAuthFlowDirectionUCProvider;
    this.prefsProvider = prefsProvider;
    this.appInstallationCheckerProvider = appInstallationCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.playServicesCheckerProvider = playServicesCheckerProvider;
  }

  @Override
  public SignInViewModel get() {
    // Providers are read in constructor order. If one throws, later providers are never called and
    // no view model is made.
    return newInstance(signInWithFbUCProvider.get(), googleSignInDelegateProvider.get(), appleSignInDelegateProvider.get(), getAuthFlowDirectionUCProvider.get(), prefsProvider.get(), appInstallationCheckerProvider.get(), analyticsProvider.get(), playServicesCheckerProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<SignInWithFbUc> signInWithFbUCProvider, Provider<GoogleSignInDelegate> googleSignInDelegateProvider, Provider<AppleSignInDelegate> appleSignInDelegateProvider, Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider, Provider<UserPrefs> prefsProvider, Provider<AppInstallationChecker> appInstallationCheckerProvider, Provider<Analytics> analyticsProvider, Provider<GooglePlayServicesChecker> playServicesCheckerProvider) {
    return new SignInViewModel_Factory(signInWithFbUCProvider, googleSignInDelegateProvider, appleSignInDelegateProvider, getAuthFlowDirectionUCProvider, prefsProvider, appInstallationCheckerProvider, analyticsProvider, playServicesCheckerProvider);
  }

  // Argument order must match the SignInViewModel constructor: prefs fifth, analytics seventh and
  // the Play services checker last.
  public static SignInViewModel newInstance(SignInWithFbUc signInWithFbUC, GoogleSignInDelegate googleSignInDelegate, AppleSignInDelegate appleSignInDelegate, GetAuthFlowDirectionUC getAuthFlowDirectionUC, UserPrefs prefs, AppInstallationChecker appInstallationChecker, Analytics analytics, GooglePlayServicesChecker playServicesChecker) {
    return new SignInViewModel(signInWithFbUC, googleSignInDelegate, appleSignInDelegate, getAuthFlowDirectionUC, prefs, appInstallationChecker, analytics, playServicesChecker);
  }
}
