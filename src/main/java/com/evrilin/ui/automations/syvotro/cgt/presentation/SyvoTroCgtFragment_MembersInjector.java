/*
 * Fills the dependencies field of a SyvoTroCgtFragment with a SyvoTroCgtViewModel.Factory.
 * injectMembers asks the stored provider for a factory on each call, then hands it to
 * injectViewModelFactory.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyvoTroCgtFragment_MembersInjector implements MembersInjector<SyvoTroCgtFragment> {
  private final Provider<SyvoTroCgtViewModel.Factory> viewModelFactoryProvider;

  public SyvoTroCgtFragment_MembersInjector(
      Provider<SyvoTroCgtViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SyvoTroCgtFragment> create(
      Provider<SyvoTroCgtViewModel.Factory> viewModelFactoryProvider) {
    return new SyvoTroCgtFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SyvoTroCgtFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the factory directly to the fragment's dependencies field, so that field cannot be
  // private. It can also be called without a provider.
  public static void injectViewModelFactory(SyvoTroCgtFragment instance,
      SyvoTroCgtViewModel.Factory viewModelFactory) {
    instance.dependencies = viewModelFactory;
  }
}
