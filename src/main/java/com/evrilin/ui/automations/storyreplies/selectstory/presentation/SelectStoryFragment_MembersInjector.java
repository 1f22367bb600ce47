/*
 * Gives SelectStoryFragment the factory for SelectStoryViewModel. injectMembers takes one
 * SelectStoryViewModel.Factory from the provider and passes it to the static
 * injectViewModelFactory, which assigns it to a field of the fragment.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectStoryFragment_MembersInjector implements MembersInjector<SelectStoryFragment> {
  private final Provider<SelectStoryViewModel.Factory> viewModelFactoryProvider;

  public SelectStoryFragment_MembersInjector(Provider<SelectStoryViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectStoryFragment> create(Provider<SelectStoryViewModel.Factory> viewModelFactoryProvider) {
    return new SelectStoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectStoryFragment instance) {
    // The fragment receives the factory, not a view model. That way it can pass its own
    // SelectStoryParams to create(params) when it builds the view model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SelectStoryFragment instance, SelectStoryViewModel.Factory viewModelFactory) {
    instance.selectStoryRouter = viewModelFactory;
  }
}
