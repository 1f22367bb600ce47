/*
 * Fills an AutomationResultsFragment's view-model factory field and preferences field from two
 * providers. injectMembers resolves both providers when it is called and passes the values to the
 * static setters. Callers with ready values can use the setters directly.
 */
package com.evrilin.ui.automations.results.base.presentation;

import com.evrilin.data.prefs.AppPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AutomationResultsFragment_MembersInjector implements MembersInjector<AutomationResultsFragment> {
  private final Provider<AutomationResultsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public AutomationResultsFragment_MembersInjector(
      Provider<AutomationResultsViewModel.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<AutomationResultsFragment> create(
      Provider<AutomationResultsViewModel.Factory> viewModelFactoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new AutomationResultsFragment_MembersInjector(viewModelFactoryProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(AutomationResultsFragment instance) {
    // The providers are read on each injection and never cached in this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectViewModelFactory(AutomationResultsFragment instance,
      AutomationResultsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The AppPrefs value goes into the fragment field named storage, not appPrefs, so searching by
   * the type name will not find this assignment.
   */
  public static void injectAppPrefs(AutomationResultsFragment instance, AppPrefs appPrefs) {
    instance.storage = appPrefs;
  }
}
