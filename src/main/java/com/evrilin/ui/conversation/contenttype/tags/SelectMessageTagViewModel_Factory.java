/*
 * Builds SelectMessageTagViewModel objects for Dagger from an AppPrefs provider and an
 * ObservePageUC provider. get resolves both and hands them to newInstance, which calls the
 * constructor.
 */
package com.evrilin.ui.conversation.contenttype.tags;

import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.domain.usecase.observe.ObservePageUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMessageTagViewModel_Factory implements Factory<SelectMessageTagViewModel> {
  private final Provider<AppPrefs> prefsProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  public SelectMessageTagViewModel_Factory(Provider<AppPrefs> prefsProvider,
      Provider<ObservePageUC> observePageUCProvider) {
    this.prefsProvider = prefsProvider;
    this.observePageUCProvider = observePageUCProvider;
  }

  @Override
  public SelectMessageTagViewModel get() {
    // Prefs are resolved before the page use case. A new view model is returned on every call,
    // because the factory stores only the providers.
    return newInstance(prefsProvider.get(), observePageUCProvider.get());
  }

  public static SelectMessageTagViewModel_Factory create(Provider<AppPrefs> prefsProvider,
      Provider<ObservePageUC> observePageUCProvider) {
    return new SelectMessageTagViewModel_Factory(prefsProvider, observePageUCProvider);
  }

  public static SelectMessageTagViewModel newInstance(AppPrefs prefs, ObservePageUC observePageUC) {
    return new SelectMessageTagViewModel(prefs, observePageUC);
  }
}
