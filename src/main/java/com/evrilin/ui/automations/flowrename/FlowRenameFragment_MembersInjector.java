/*
 * Fills a FlowRenameFragment's injected field once the fragment exists. injectMembers takes a
 * FlowRenameViewModel.Factory from the provider and hands it to the static injector, which writes
 * it onto the instance. The static form can also be called directly with a factory that is already
 * at hand.
 */
package com.evrilin.ui.automations.flowrename;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FlowRenameFragment_MembersInjector implements MembersInjector<FlowRenameFragment> {
  private final Provider<FlowRenameViewModel.Factory> viewModelFactoryProvider;

  public FlowRenameFragment_MembersInjector(Provider<FlowRenameViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FlowRenameFragment> create(Provider<FlowRenameViewModel.Factory> viewModelFactoryProvider) {
    return new FlowRenameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FlowRenameFragment instance) {
    // The provider is read on every injection, so each fragment gets whatever the binding returns
    // at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FlowRenameFragment instance, FlowRenameViewModel.Factory viewModelFactory) {
    instance.flowRepository = viewModelFactory;
  }
}
