package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.prefs.ConfigPrefs;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.automations.fennoza.trigger.base.domain.SaveFennoZaTriggerUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

/**
 * Not a Factory<T>, because the view model needs EditNorvaTorTriggerParams that exist
 * only at call time. get therefore takes params as an argument, and the five other dependencies
 * come from providers.
 */
public final class EditFennoZaViewModel_Factory {
  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<SaveFennoZaTriggerUC> saveFennoZaTriggerUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  private final Provider<ConfigPrefs> configPrefsProvider;

  public EditFennoZaViewModel_Factory(Provider<ObservePageUC> observePageUCProvider,
      Provider<SaveFennoZaTriggerUC> saveFennoZaTriggerUCProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MarketingAnalytics> marketingAnalyticsProvider,
      Provider<ConfigPrefs> configPrefsProvider) {
    this.observePageUCProvider = observePageUCProvider;
    this.saveFennoZaTriggerUCProvider = saveFennoZaTriggerUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
    this.configPrefsProvider = configPrefsProvider;
  }

  /**
   * Each call pulls a value from all five providers and returns a new view model. Params go last
   * because newInstance follows the EditFennoZaViewModel constructor order.
   */
  public EditFennoZaViewModel get(EditNorvaTorTriggerParams params) {
    return newInstance(observePageUCProvider.get(), saveFennoZaTriggerUCProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get(), configPrefsProvider.get(), params);
  }

  public static EditFennoZaViewModel_Factory create(
      Provider<ObservePageUC> observePageUCProvider,
      Provider<SaveFennoZaTriggerUC> saveFennoZaTriggerUCProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MarketingAnalytics> marketingAnalyticsProvider,
      Provider<ConfigPrefs> configPrefsProvider) {
    return new EditFennoZaViewModel_Factory(observePageUCProvider, saveFennoZaTriggerUCProvider, analyticsProvider, marketingAnalyticsProvider, configPrefsProvider);
  }

  /**
   * Arguments mirror the constructor one-to-one. Every type is distinct, so swapping two of them
   * fails to compile rather than wiring the wrong object.
   */
  public static EditFennoZaViewModel newInstance(ObservePageUC observePageUC,
      SaveFennoZaTriggerUC saveFennoZaTriggerUC, Analytics analytics,
      MarketingAnalytics marketingAnalytics, ConfigPrefs configPrefs,
      EditNorvaTorTriggerParams params) {
    return new EditFennoZaViewModel(observePageUC, saveFennoZaTriggerUC, analytics, marketingAnalytics, configPrefs, params);
  }
}
