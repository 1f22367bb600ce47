/*
 * Creates SelectUserSequenceViewModel objects that depend on a LoadPageSequencesUC and an
 * Analytics instance. Both Providers are stored by the constructor or the static create method.
 * get() resolves them in that order and forwards the results to newInstance, which invokes the
 * view model constructor.
 */
package com.evrilin.ui.profile.sequences.select;

import com.evrilin.domain.usecase.LoadPageSequencesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectUserSequenceViewModel_Factory implements Factory<SelectUserSequenceViewModel> {
  private final Provider<LoadPageSequencesUC> loadPageSequencesUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectUserSequenceViewModel_Factory(
      Provider<LoadPageSequencesUC> loadPageSequencesUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.loadPageSequencesUCProvider = loadPageSequencesUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectUserSequenceViewModel get() {
    // Fresh view model per call; the two dependencies live as long as their providers' scope
    // decides.
    return newInstance(loadPageSequencesUCProvider.get(), analyticsProvider.get());
  }

  public static SelectUserSequenceViewModel_Factory create(
      Provider<LoadPageSequencesUC> loadPageSequencesUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new SelectUserSequenceViewModel_Factory(loadPageSequencesUCProvider, analyticsProvider);
  }

  /**
   * Needs no providers, so a caller already holding the use case and analytics objects can build
   * the view model directly.
   */
  public static SelectUserSequenceViewModel newInstance(
      LoadPageSequencesUC loadPageSequencesUC, Analytics analytics) {
    return new SelectUserSequenceViewModel(loadPageSequencesUC, analytics);
  }
}
