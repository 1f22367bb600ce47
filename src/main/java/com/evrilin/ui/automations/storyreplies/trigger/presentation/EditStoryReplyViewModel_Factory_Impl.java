/*
 * Adapts EditStoryReplyViewModel_Factory to the EditStoryReplyViewModel.Factory interface, so a
 * caller such as the fragment can create a view model from params alone.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditStoryReplyViewModel_Factory_Impl implements EditStoryReplyViewModel.Factory {
  private final EditStoryReplyViewModel_Factory delegateFactory;

  EditStoryReplyViewModel_Factory_Impl(EditStoryReplyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditStoryReplyViewModel create(EditStoryReplyParams params) {
    return delegateFactory.get(params);
  }

  /**
   * Both static methods wrap a new adapter in InstanceFactory, which returns that same instance on
   * every get. They differ only in the Provider type they return: javax.inject or dagger.internal.
   */
  public static Provider<EditStoryReplyViewModel.Factory> create(
      EditStoryReplyViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditStoryReplyViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EditStoryReplyViewModel.Factory> createFactoryProvider(
      EditStoryReplyViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditStoryReplyViewModel_Factory_Impl(delegateFactory));
  }
}
