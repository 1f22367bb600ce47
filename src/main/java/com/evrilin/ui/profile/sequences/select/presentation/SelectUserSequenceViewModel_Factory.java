/*
 * Builds SelectUserSequenceViewModel instances from five providers: the page-sequences loader, the
 * search-used observer and setter, analytics and user prefs. get() resolves every provider and
 * passes the values, in that constructor order, to newInstance, the single place the constructor
 * is called. create only wraps the providers, so nothing is built until get() runs. Each get()
 * makes a new view model.
 */
package com.evrilin.ui.profile.sequences.select.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.LoadPageSequencesUC;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectUserSequenceViewModel_Factory implements Factory<SelectUserSequenceViewModel> {
  private final Provider<LoadPageSequencesUC> loadPageSequencesUCProvider;

  private final Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider;

  private final Provider<SetSearchUsedUC> setSearchUsedUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> prefsProvider;

  public SelectUserSequenceViewModel_Factory(Provider<LoadPageSequencesUC> loadPageSequencesUCProvider, Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider, Provider<SetSearchUsedUC> setSearchUsedUCProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider) {
    this.loadPageSequencesUCProvider = loadPageSequencesUCProvider;
    this.observeSearchUsedIdsProvider = observeSearchUsedIdsProvider;
    this.setSearchUsedUCProvider = setSearchUsedUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  // Nothing is cached here: two get() calls give two view models and ten provider lookups, five
  // per call.
  @Override
  public SelectUserSequenceViewModel get() {
    return newInstance(loadPageSequencesUCProvider.get(), observeSearchUsedIdsProvider.get(), setSearchUsedUCProvider.get(), analyticsProvider.get(), prefsProvider.get());
  }

  public static SelectUserSequenceViewModel_Factory create(Provider<LoadPageSequencesUC> loadPageSequencesUCProvider, Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider, Provider<SetSearchUsedUC> setSearchUsedUCProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider) {
    return new SelectUserSequenceViewModel_Factory(loadPageSequencesUCProvider, observeSearchUsedIdsProvider, setSearchUsedUCProvider, analyticsProvider, prefsProvider);
  }

  // Takes already-resolved values, so a caller holding the dependencies can build a view model
  // without any providers. The parameter order follows the constructor.
  public static SelectUserSequenceViewModel newInstance(LoadPageSequencesUC loadPageSequencesUC, ObserveSearchUsedUC observeSearchUsedIds, SetSearchUsedUC setSearchUsedUC, Analytics analytics, UserPrefs prefs) {
    return new SelectUserSequenceViewModel(loadPageSequencesUC, observeSearchUsedIds, setSearchUsedUC, analytics, prefs);
  }
}
