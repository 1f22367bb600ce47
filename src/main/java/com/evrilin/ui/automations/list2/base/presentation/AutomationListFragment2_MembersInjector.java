/*
 * Sets the viewModelFactory field of an AutomationListFragment2 from a provider. injectMembers
 * must run on a fragment before that field is read. The field is assigned directly, so it cannot
 * be private.
 */
package com.evrilin.ui.automations.list2.base.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutomationListFragment2_MembersInjector implements MembersInjector<AutomationListFragment2> {
  private final Provider<AutomationListViewModel2.Factory> viewModelFactoryProvider;

  public AutomationListFragment2_MembersInjector(Provider<AutomationListViewModel2.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AutomationListFragment2> create(Provider<AutomationListViewModel2.Factory> viewModelFactoryProvider) {
    return new AutomationListFragment2_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutomationListFragment2 instance) {
    // The provider is read once per injection, so a fragment keeps whatever factory it got at that
    // moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AutomationListFragment2 instance, AutomationListViewModel2.Factory viewModelFactory) {
    // Plain field write. A later call replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
