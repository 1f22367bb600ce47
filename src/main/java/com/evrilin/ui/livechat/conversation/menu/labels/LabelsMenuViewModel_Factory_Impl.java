/*
 * Presents LabelsMenuViewModel_Factory through the LabelsMenuViewModel.Factory interface, so code
 * that has only a conversation id gets a view model with its other dependencies filled in. The two
 * static methods each wrap one adapter in an InstanceFactory and differ only in which Provider
 * type they return.
 */
package com.evrilin.ui.livechat.conversation.menu.labels;

import com.evrilin.domain.entity.Conversation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LabelsMenuViewModel_Factory_Impl implements LabelsMenuViewModel.Factory {
  private final LabelsMenuViewModel_Factory delegateFactory;

  LabelsMenuViewModel_Factory_Impl(LabelsMenuViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LabelsMenuViewModel create(Conversation.Id conversationId) {
    // Forwards the id unchanged, and the delegate builds a new view model each time.
    return delegateFactory.get(conversationId);
  }

  public static Provider<LabelsMenuViewModel.Factory> create(
      LabelsMenuViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LabelsMenuViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LabelsMenuViewModel.Factory> createFactoryProvider(
      LabelsMenuViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LabelsMenuViewModel_Factory_Impl(delegateFactory));
  }
}
