/*
 * Fills a CgtAutomationResultsFragment's view-model factory field and preferences field from two
 * stored providers. injectMembers resolves each provider at call time and hands the value to its
 * static setter. Code that already holds the values can call the setters directly.
 */
package com.evrilin.ui.automations.results.cgt.presentation;

import com.evrilin.data.prefs.AppPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CgtAutomationResultsFragment_MembersInjector implements MembersInjector<CgtAutomationResultsFragment> {
  private final Provider<CgtAutomationResultsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public CgtAutomationResultsFragment_MembersInjector(
      Provider<CgtAutomationResultsViewModel.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<CgtAutomationResultsFragment> create(
      Provider<CgtAutomationResultsViewModel.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new CgtAutomationResultsFragment_MembersInjector(viewModelFactoryProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(CgtAutomationResultsFragment instance) {
    // Both providers are read on every injection, so a fragment injected twice may receive new
    // objects each time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectViewModelFactory(CgtAutomationResultsFragment instance,
      CgtAutomationResultsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppPrefs(CgtAutomationResultsFragment instance, AppPrefs appPrefs) {
    // Unlike the base results fragment, which stores AppPrefs in a field named storage, this
    // fragment's field is named appPrefs.
    instance.appPrefs = appPrefs;
  }
}
