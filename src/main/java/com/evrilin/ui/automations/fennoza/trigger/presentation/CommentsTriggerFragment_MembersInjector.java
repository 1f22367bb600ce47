/*
 * Injects a CommentsTriggerViewModel.Factory into CommentsTriggerFragment's viewModelFactory
 * field. injectMembers takes the factory from a provider and assigns it through the static
 * injectViewModelFactory.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CommentsTriggerFragment_MembersInjector implements MembersInjector<CommentsTriggerFragment> {
  private final Provider<CommentsTriggerViewModel.Factory> viewModelFactoryProvider;

  public CommentsTriggerFragment_MembersInjector(
      Provider<CommentsTriggerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CommentsTriggerFragment> create(
      Provider<CommentsTriggerViewModel.Factory> viewModelFactoryProvider) {
    return new CommentsTriggerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CommentsTriggerFragment instance) {
    // Calls the provider once per injection, and the fragment keeps that instance until it is
    // injected again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CommentsTriggerFragment instance,
      CommentsTriggerViewModel.Factory viewModelFactory) {
    // Public and static, so the field can also be set without going through a provider.
    instance.viewModelFactory = viewModelFactory;
  }
}
