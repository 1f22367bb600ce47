/*
 * Creates ConnectChannelViewModel objects that need a ConnectChannelParams value known only at
 * call time, plus seven dependencies supplied by Dagger providers. The class does not implement
 * Dagger's Factory. Callers reach it through ConnectChannelViewModel_Factory_Impl, which forwards
 * the params to get. get resolves every provider afresh and passes the params first, then the
 * resolved values in constructor order, to newInstance.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import com.evrilin.common.AppInstallationChecker;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.SignInWithFbUc;
import com.evrilin.ui.signin.JustSignedUpContext;
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC;
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectChannelViewModel_Factory {
  private final Provider<SignInWithFbUc> signInWithFbUCProvider;

  private final Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<JustSignedUpContext> justSignedUpContextProvider;

  private final Provider<ConnectTikTokRepository> connectTikTokRepositoryProvider;

  private final Provider<AppInstallationChecker> appInstallationCheckerProvider;

  public ConnectChannelViewModel_Factory(Provider<SignInWithFbUc> signInWithFbUCProvider,
      Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider,
      Provider<UserPrefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<JustSignedUpContext> justSignedUpContextProvider,
      Provider<ConnectTikTokRepository> connectTikTokRepositoryProvider,
      Provider<AppInstallationChecker> appInstallationCheckerProvider) {
    this.signInWithFbUCProvider = signInWithFbUCProvider;
    this.getAuthFlowDirectionUCProvider = getAuthFlowDirectionUCProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.justSignedUpContextProvider = justSignedUpContextProvider;
    this.connectTikTokRepositoryProvider = connectTikTokRepositoryProvider;
    this.appInstallationCheckerProvider = appInstallationCheckerProvider;
  }

  // Builds one view model per call. Each of the seven providers is queried once, in the order of
  // the constructor's parameters, so a provider that throws stops the build before any view model
  // exists. Whether two view models share, for example, the same UserPrefs depends on the scope of
  // the binding behind that provider.
  public ConnectChannelViewModel get(ConnectChannelParams params) {
    return newInstance(params, signInWithFbUCProvider.get(), getAuthFlowDirectionUCProvider.get(), prefsProvider.get(), analyticsProvider.get(), justSignedUpContextProvider.get(), connectTikTokRepositoryProvider.get(), appInstallationCheckerProvider.get());
  }

  // Equivalent to calling the constructor. It only stores the providers and resolves none of them,
  // so no dependency is created until get is called.
  public static ConnectChannelViewModel_Factory create(
      Provider<SignInWithFbUc> signInWithFbUCProvider,
      Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider,
      Provider<UserPrefs> prefsProvider, Provider<Analytics> analyticsProvider,
      Provider<JustSignedUpContext> justSignedUpContextProvider,
      Provider<ConnectTikTokRepository> connectTikTokRepositoryProvider,
      Provider<AppInstallationChecker> appInstallationCheckerProvider) {
    return new ConnectChannelViewModel_Factory(signInWithFbUCProvider, getAuthFlowDirectionUCProvider, prefsProvider, analyticsProvider, justSignedUpContextProvider, connectTikTokRepositoryProvider, appInstallationCheckerProvider);
  }

  // Builds the view model from values that are already resolved, so it works without any
  // providers. The argument order must match the ConnectChannelViewModel constructor exactly.
  public static ConnectChannelViewModel newInstance(ConnectChannelParams params,
      SignInWithFbUc signInWithFbUC, GetAuthFlowDirectionUC getAuthFlowDirectionUC,
      UserPrefs prefs, Analytics analytics, JustSignedUpContext justSignedUpContext,
      ConnectTikTokRepository connectTikTokRepository,
      AppInstallationChecker appInstallationChecker) {
    return new ConnectChannelViewModel(params, signInWithFbUC, getAuthFlowDirectionUC, prefs, analytics, justSignedUpContext, connectTikTokRepository, appInstallationChecker);
  }
}
