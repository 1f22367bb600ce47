/*
 * Builds EditCufsViewModel through constructor injection, so every dependency is in place as soon
 * as the view model exists. Six providers are captured at creation, and get() resolves them all
 * and passes the values to newInstance, which forwards them unchanged to the view model
 * constructor. A fresh view model comes from each get() call, while whether the dependencies are
 * shared depends on how their own bindings are scoped.
 */
package com.evrilin.ui.profile.fields.edit.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC;
import com.evrilin.ui.profile.fields.edit.domain.LoadCufsUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditCufsViewModel_Factory implements Factory<EditCufsViewModel> {
  private final Provider<LoadCufsUC> loadCufsUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider;

  private final Provider<SetSearchUsedUC> setSearchUsedUCProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditCufsViewModel_Factory(Provider<LoadCufsUC> loadCufsUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider,
      Provider<SetSearchUsedUC> setSearchUsedUCProvider, Provider<UserPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.loadCufsUCProvider = loadCufsUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.observeSearchUsedIdsProvider = observeSearchUsedIdsProvider;
    this.setSearchUsedUCProvider = setSearchUsedUCProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are queried left to right in constructor parameter order; if one throws, the later
   * ones are not queried and no view model is made.
   */
  @Override
  public EditCufsViewModel get() {
    return newInstance(loadCufsUCProvider.get(), observeBotTimeZoneUCProvider.get(), observeSearchUsedIdsProvider.get(), setSearchUsedUCProvider.get(), prefsProvider.get(), analyticsProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get() runs.
   */
  public static EditCufsViewModel_Factory create(Provider<LoadCufsUC> loadCufsUCProvider,
      Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider,
      Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider,
      Provider<SetSearchUsedUC> setSearchUsedUCProvider, Provider<UserPrefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditCufsViewModel_Factory(loadCufsUCProvider, observeBotTimeZoneUCProvider, observeSearchUsedIdsProvider, setSearchUsedUCProvider, prefsProvider, analyticsProvider);
  }

  /**
   * Accepts values that are already resolved, so code holding them can build the view model
   * without providers; the arguments must follow the constructor's parameter order.
   */
  public static EditCufsViewModel newInstance(LoadCufsUC loadCufsUC,
      ObserveBotTimeZoneUC observeBotTimeZoneUC, ObserveSearchUsedUC observeSearchUsedIds,
      SetSearchUsedUC setSearchUsedUC, UserPrefs prefs, Analytics analytics) {
    return new EditCufsViewModel(loadCufsUC, observeBotTimeZoneUC, observeSearchUsedIds, setSearchUsedUC, prefs, analytics);
  }
}
