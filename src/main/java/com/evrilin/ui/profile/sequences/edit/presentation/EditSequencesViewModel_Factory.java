/*
 * Builds EditSequencesViewModel by constructor injection from six providers: sequence loading,
 * sequence selection, observing and setting search-used state, analytics, and user preferences.
 * get() reads the providers in field order and passes the values positionally to newInstance,
 * which calls the constructor. A new view model is returned on every call. Because nothing is set
 * after construction, the view model has all six collaborators available from the start of its
 * constructor.
 */
package com.evrilin.ui.profile.sequences.edit.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.SelectSequenceUC;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC;
import com.evrilin.ui.profile.sequences.edit.domain.LoadSeqsWithStateUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditSequencesViewModel_Factory implements Factory<EditSequencesViewModel> {
  private final Provider<LoadSeqsWithStateUC> loadSeqsWithStateUCProvider;

  private final Provider<SelectSequenceUC> selectSequenceUCProvider;

  private final Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider;

  private final Provider<SetSearchUsedUC> setSearchUsedSeqUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> prefsProvider;

  /**
   * The constructor only stores the six providers, and none is read until get() is called.
   */
  public EditSequencesViewModel_Factory(
      Provider<LoadSeqsWithStateUC> loadSeqsWithStateUCProvider,
      Provider<SelectSequenceUC> selectSequenceUCProvider,
      Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider,
      Provider<SetSearchUsedUC> setSearchUsedSeqUCProvider, Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> prefsProvider) {
    this.loadSeqsWithStateUCProvider = loadSeqsWithStateUCProvider;
    this.selectSequenceUCProvider = selectSequenceUCProvider;
    this.observeSearchUsedIdsProvider = observeSearchUsedIdsProvider;
    this.setSearchUsedSeqUCProvider = setSearchUsedSeqUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public EditSequencesViewModel get() {
    // All six values are fetched left to right before the constructor runs, so if any provider's
    // get() throws, no view model is created.
    return newInstance(loadSeqsWithStateUCProvider.get(), selectSequenceUCProvider.get(), observeSearchUsedIdsProvider.get(), setSearchUsedSeqUCProvider.get(), analyticsProvider.get(), prefsProvider.get());
  }

  /**
   * The static entry point stores the providers just as the constructor does and reads none of
   * them.
   */
  public static EditSequencesViewModel_Factory create(
      Provider<LoadSeqsWithStateUC> loadSeqsWithStateUCProvider,
      Provider<SelectSequenceUC> selectSequenceUCProvider,
      Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider,
      Provider<SetSearchUsedUC> setSearchUsedSeqUCProvider, Provider<Analytics> analyticsProvider,
      Provider<UserPrefs> prefsProvider) {
    return new EditSequencesViewModel_Factory(loadSeqsWithStateUCProvider, selectSequenceUCProvider, observeSearchUsedIdsProvider, setSearchUsedSeqUCProvider, analyticsProvider, prefsProvider);
  }

  /**
   * A caller that already holds the six dependencies can build the view model without a factory by
   * calling this directly. The parameter order matches the constructor call below.
   */
  public static EditSequencesViewModel newInstance(LoadSeqsWithStateUC loadSeqsWithStateUC,
      SelectSequenceUC selectSequenceUC, ObserveSearchUsedUC observeSearchUsedIds,
      SetSearchUsedUC setSearchUsedSeqUC, Analytics analytics, UserPrefs prefs) {
    return new EditSequencesViewModel(loadSeqsWithStateUC, selectSequenceUC, observeSearchUsedIds, setSearchUsedSeqUC, analytics, prefs);
  }
}
