/*
 * Creates SelectUserTagViewModel objects from a LoadPageTagsUC, a CreateTagUC and an Analytics
 * instance. The three Providers are fixed at construction. Each get() resolves them and passes the
 * results to newInstance, which calls the view model constructor in the same argument order.
 */
package com.evrilin.ui.profile.tags.select;

import com.evrilin.domain.usecase.CreateTagUC;
import com.evrilin.domain.usecase.LoadPageTagsUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectUserTagViewModel_Factory implements Factory<SelectUserTagViewModel> {
  /**
   * Holds LoadPageTagsUC values despite its shorter name; it is the first argument passed on to
   * the view model.
   */
  private final Provider<LoadPageTagsUC> loadTagsUCProvider;

  private final Provider<CreateTagUC> createTagUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectUserTagViewModel_Factory(Provider<LoadPageTagsUC> loadTagsUCProvider,
      Provider<CreateTagUC> createTagUCProvider, Provider<Analytics> analyticsProvider) {
    this.loadTagsUCProvider = loadTagsUCProvider;
    this.createTagUCProvider = createTagUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectUserTagViewModel get() {
    // Resolves the load, create and analytics providers in that order, producing a new view model
    // each call.
    return newInstance(loadTagsUCProvider.get(), createTagUCProvider.get(), analyticsProvider.get());
  }

  public static SelectUserTagViewModel_Factory create(Provider<LoadPageTagsUC> loadTagsUCProvider,
      Provider<CreateTagUC> createTagUCProvider, Provider<Analytics> analyticsProvider) {
    return new SelectUserTagViewModel_Factory(loadTagsUCProvider, createTagUCProvider, analyticsProvider);
  }

  public static SelectUserTagViewModel newInstance(LoadPageTagsUC loadTagsUC,
      CreateTagUC createTagUC, Analytics analytics) {
    // Usable directly when the caller already has all three dependencies in hand.
    return new SelectUserTagViewModel(loadTagsUC, createTagUC, analytics);
  }
}
