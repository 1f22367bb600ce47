/*
 * Builds ConnectedChannelsViewModel instances that need a ConnectedChannelsParams known only at
 * call time, along with five dependencies taken from providers. get receives the params, pulls one
 * value from every provider and passes all six to newInstance, which calls the constructor. The
 * class implements no factory interface itself. ConnectedChannelsViewModel_Factory_Impl wraps it
 * to expose the ConnectedChannelsViewModel.Factory that callers use.
 */
package com.evrilin.ui.page.channels.presentation;

import com.evrilin.common.AppInstallationChecker;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC;
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectedChannelsViewModel_Factory {
  // The providers are kept rather than their values, so each get call asks them again.
  private final Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider;

  private final Provider<ConnectTikTokRepository> tikTokRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppInstallationChecker> appInstallationCheckerProvider;

  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  public ConnectedChannelsViewModel_Factory(Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider, Provider<ConnectTikTokRepository> tikTokRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<AppInstallationChecker> appInstallationCheckerProvider, Provider<ObservePageFlowUC> observePageFlowUCProvider) {
    this.loadConnectedChannelsUCProvider = loadConnectedChannelsUCProvider;
    this.tikTokRepositoryProvider = tikTokRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.appInstallationCheckerProvider = appInstallationCheckerProvider;
    this.observePageFlowUCProvider = observePageFlowUCProvider;
  }

  // Every call builds a new view model. The params value is passed through unchanged and goes
  // first, ahead of the provided dependencies.
  public ConnectedChannelsViewModel get(ConnectedChannelsParams params) {
    return newInstance(params, loadConnectedChannelsUCProvider.get(), tikTokRepositoryProvider.get(), analyticsProvider.get(), appInstallationCheckerProvider.get(), observePageFlowUCProvider.get());
  }

  public static ConnectedChannelsViewModel_Factory create(Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider, Provider<ConnectTikTokRepository> tikTokRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<AppInstallationChecker> appInstallationCheckerProvider, Provider<ObservePageFlowUC> observePageFlowUCProvider) {
    return new ConnectedChannelsViewModel_Factory(loadConnectedChannelsUCProvider, tikTokRepositoryProvider, analyticsProvider, appInstallationCheckerProvider, observePageFlowUCProvider);
  }

  // Static, so a caller that already holds every dependency can build the view model without any
  // provider. The argument order matches the constructor's.
  public static ConnectedChannelsViewModel newInstance(ConnectedChannelsParams params, LoadConnectedChannelsUC loadConnectedChannelsUC, ConnectTikTokRepository tikTokRepository, Analytics analytics, AppInstallationChecker appInstallationChecker, ObservePageFlowUC observePageFlowUC) {
    return new ConnectedChannelsViewModel(params, loadConnectedChannelsUC, tikTokRepository, analytics, appInstallationChecker, observePageFlowUC);
  }
}
