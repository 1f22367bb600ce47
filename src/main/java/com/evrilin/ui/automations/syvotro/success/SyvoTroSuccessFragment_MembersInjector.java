/*
 * Sets the view-model factory on a SyvoTroSuccessFragment: injectMembers fetches a
 * SyvoTroSuccessViewModel.Factory from the held provider and the static injectViewModelFactory
 * assigns it to the fragment's viewModelFactory field.
 */
package com.evrilin.ui.automations.syvotro.success;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SyvoTroSuccessFragment_MembersInjector implements MembersInjector<SyvoTroSuccessFragment> {
  private final Provider<SyvoTroSuccessViewModel.Factory> viewModelFactoryProvider;

  public SyvoTroSuccessFragment_MembersInjector(
      Provider<SyvoTroSuccessViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SyvoTroSuccessFragment> create(
      Provider<SyvoTroSuccessViewModel.Factory> viewModelFactoryProvider) {
    return new SyvoTroSuccessFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SyvoTroSuccessFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the assignment can be done with an already-obtained factory without building an
   * injector; the target field has to stay reachable from this package for the direct write to
   * compile.
   */
  public static void injectViewModelFactory(SyvoTroSuccessFragment instance,
      SyvoTroSuccessViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
