/*
 * Assembles SyvoTroCgtPreviewViewModel objects that need one runtime value, a
 * SyvoTroCgtPreviewParams, alongside five dependencies resolved from providers. get takes the
 * params, pulls the channel-loading use case, repository, preferences, mapper and analytics from
 * their providers, and forwards everything to newInstance, which calls the constructor. The class
 * does not implement the view model's Factory interface itself;
 * SyvoTroCgtPreviewViewModel_Factory_Impl wraps it so callers pass params through create.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation;

import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository;
import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewParams;
import com.evrilin.ui.page.channels.domain.LoadConnectedChannelsUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class SyvoTroCgtPreviewViewModel_Factory {
  private final Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider;

  private final Provider<SyvoTroRepository> repositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<SyvoTroCgtPreviewMapper> mapperProvider;

  private final Provider<Analytics> analyticsProvider;

  public SyvoTroCgtPreviewViewModel_Factory(
      Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider,
      Provider<SyvoTroRepository> repositoryProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<SyvoTroCgtPreviewMapper> mapperProvider, Provider<Analytics> analyticsProvider) {
    this.loadConnectedChannelsUCProvider = loadConnectedChannelsUCProvider;
    this.repositoryProvider = repositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are read in constructor-argument order on every call, so each view model gets fresh
   * results from each provider; the params argument is never stored here, which keeps one factory
   * usable for many different inputs.
   */
  public SyvoTroCgtPreviewViewModel get(SyvoTroCgtPreviewParams input) {
    return newInstance(input, loadConnectedChannelsUCProvider.get(), repositoryProvider.get(), appPrefsProvider.get(), mapperProvider.get(), analyticsProvider.get());
  }

  public static SyvoTroCgtPreviewViewModel_Factory create(
      Provider<LoadConnectedChannelsUC> loadConnectedChannelsUCProvider,
      Provider<SyvoTroRepository> repositoryProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<SyvoTroCgtPreviewMapper> mapperProvider, Provider<Analytics> analyticsProvider) {
    return new SyvoTroCgtPreviewViewModel_Factory(loadConnectedChannelsUCProvider, repositoryProvider, appPrefsProvider, mapperProvider, analyticsProvider);
  }

  /**
   * Argument order must match the view model constructor: params first, then use case, repository,
   * prefs, mapper and analytics.
   */
  public static SyvoTroCgtPreviewViewModel newInstance(SyvoTroCgtPreviewParams input,
      LoadConnectedChannelsUC loadConnectedChannelsUC, SyvoTroRepository repository,
      AppPrefs appPrefs, SyvoTroCgtPreviewMapper mapper, Analytics analytics) {
    return new SyvoTroCgtPreviewViewModel(input, loadConnectedChannelsUC, repository, appPrefs, mapper, analytics);
  }
}
