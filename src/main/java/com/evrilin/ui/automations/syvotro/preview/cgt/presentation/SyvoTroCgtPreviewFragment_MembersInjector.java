/*
 * Sets the view-model factory on a SyvoTroCgtPreviewFragment: injectMembers pulls a factory from
 * the stored provider and hands it to the static setter, which writes the fragment's factory field
 * directly.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SyvoTroCgtPreviewFragment_MembersInjector implements MembersInjector<SyvoTroCgtPreviewFragment> {
  private final Provider<SyvoTroCgtPreviewViewModel.Factory> viewModelFactoryProvider;

  public SyvoTroCgtPreviewFragment_MembersInjector(
      Provider<SyvoTroCgtPreviewViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SyvoTroCgtPreviewFragment> create(
      Provider<SyvoTroCgtPreviewViewModel.Factory> viewModelFactoryProvider) {
    return new SyvoTroCgtPreviewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SyvoTroCgtPreviewFragment instance) {
    // Asks the provider for a factory on each call, so every injected fragment receives whatever
    // instance the provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SyvoTroCgtPreviewFragment instance,
      SyvoTroCgtPreviewViewModel.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
