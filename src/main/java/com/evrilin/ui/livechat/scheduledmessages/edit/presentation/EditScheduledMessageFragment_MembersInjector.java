/*
 * Sets the view model factory on an EditScheduledMessageFragment after the fragment exists.
 * injectMembers takes one value from the provider and passes it to the static
 * injectViewModelFactory, which writes the fragment's viewModelFactory field. Because that setter
 * is static, the factory can also be assigned directly when a value is already at hand.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class EditScheduledMessageFragment_MembersInjector implements MembersInjector<EditScheduledMessageFragment> {
  private final Provider<EditScheduledMessageViewModel.Factory> viewModelFactoryProvider;

  public EditScheduledMessageFragment_MembersInjector(Provider<EditScheduledMessageViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditScheduledMessageFragment> create(Provider<EditScheduledMessageViewModel.Factory> viewModelFactoryProvider) {
    return new EditScheduledMessageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditScheduledMessageFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditScheduledMessageFragment instance, EditScheduledMessageViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
