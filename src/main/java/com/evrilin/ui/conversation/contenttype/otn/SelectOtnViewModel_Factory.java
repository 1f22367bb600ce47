/*
 * Builds SelectOtnViewModel objects for Dagger from a LoadOtnUC provider and an ObservePageUC
 * provider. get resolves both and passes them to newInstance, which calls the constructor.
 */
package com.evrilin.ui.conversation.contenttype.otn;

import com.evrilin.domain.usecase.LoadOtnUC;
import com.evrilin.domain.usecase.observe.ObservePageUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectOtnViewModel_Factory implements Factory<SelectOtnViewModel> {
  private final Provider<LoadOtnUC> loadOtnUCProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  public SelectOtnViewModel_Factory(Provider<LoadOtnUC> loadOtnUCProvider,
      Provider<ObservePageUC> observePageUCProvider) {
    this.loadOtnUCProvider = loadOtnUCProvider;
    this.observePageUCProvider = observePageUCProvider;
  }

  @Override
  public SelectOtnViewModel get() {
    // Each call creates a new view model and asks both providers again. This factory keeps no view
    // model between calls, so any reuse has to come from whatever code calls get.
    return newInstance(loadOtnUCProvider.get(), observePageUCProvider.get());
  }

  public static SelectOtnViewModel_Factory create(Provider<LoadOtnUC> loadOtnUCProvider,
      Provider<ObservePageUC> observePageUCProvider) {
    return new SelectOtnViewModel_Factory(loadOtnUCProvider, observePageUCProvider);
  }

  public static SelectOtnViewModel newInstance(LoadOtnUC loadOtnUC, ObservePageUC observePageUC) {
    return new SelectOtnViewModel(loadOtnUC, observePageUC);
  }
}
