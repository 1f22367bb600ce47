/*
 * Adapts EditScheduledMessageViewModel_Factory to the EditScheduledMessageViewModel.Factory
 * interface. create(params) forwards straight to the delegate's get(params), so each call resolves
 * the providers anew and returns a new view model.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditScheduledMessageViewModel_Factory_Impl implements EditScheduledMessageViewModel.Factory {
  private final EditScheduledMessageViewModel_Factory delegateFactory;

  EditScheduledMessageViewModel_Factory_Impl(EditScheduledMessageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditScheduledMessageViewModel create(EditScheduledMessageParams params) {
    return delegateFactory.get(params);
  }

  // Wraps a new adapter in InstanceFactory, whose provider returns that same adapter on every get.
  // createFactoryProvider below does the same with the dagger.internal.Provider type.
  public static Provider<EditScheduledMessageViewModel.Factory> create(EditScheduledMessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditScheduledMessageViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EditScheduledMessageViewModel.Factory> createFactoryProvider(
      EditScheduledMessageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditScheduledMessageViewModel_Factory_Impl(delegateFactory));
  }
}
