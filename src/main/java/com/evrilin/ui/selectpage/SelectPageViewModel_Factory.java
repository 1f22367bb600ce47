/*
 * Builds SelectPageViewModel instances from providers of its two use cases. Each get() resolves
 * both providers and passes the results to newInstance, so every call constructs a fresh view
 * model. create only wraps the providers, and newInstance serves callers that already hold both
 * dependencies.
 */
package com.evrilin.ui.selectpage;

import com.evrilin.domain.usecase.SelectPageUC;
import com.evrilin.domain.usecase.observe.ObservePagesUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPageViewModel_Factory implements Factory<SelectPageViewModel> {
  private final Provider<SelectPageUC> selectPageUCProvider;

  private final Provider<ObservePagesUC> observePagesUCProvider;

  public SelectPageViewModel_Factory(Provider<SelectPageUC> selectPageUCProvider,
      Provider<ObservePagesUC> observePagesUCProvider) {
    this.selectPageUCProvider = selectPageUCProvider;
    this.observePagesUCProvider = observePagesUCProvider;
  }

  @Override
  public SelectPageViewModel get() {
    // The arguments keep the constructor's order: the select use case first, then the page
    // observer.
    return newInstance(selectPageUCProvider.get(), observePagesUCProvider.get());
  }

  public static SelectPageViewModel_Factory create(Provider<SelectPageUC> selectPageUCProvider,
      Provider<ObservePagesUC> observePagesUCProvider) {
    return new SelectPageViewModel_Factory(selectPageUCProvider, observePagesUCProvider);
  }

  public static SelectPageViewModel newInstance(SelectPageUC selectPageUC,
      ObservePagesUC observePagesUC) {
    return new SelectPageViewModel(selectPageUC, observePagesUC);
  }
}
