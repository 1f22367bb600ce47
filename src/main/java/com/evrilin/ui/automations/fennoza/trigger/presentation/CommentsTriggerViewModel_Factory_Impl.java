/*
 * Adapts CommentsTriggerViewModel_Factory to the CommentsTriggerViewModel.Factory interface, so a
 * holder of that interface can build a view model from CommentsTriggerParams alone.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation;

import javax.inject.Provider;

public final class CommentsTriggerViewModel_Factory_Impl implements CommentsTriggerViewModel.Factory {
  private final CommentsTriggerViewModel_Factory delegateFactory;

  CommentsTriggerViewModel_Factory_Impl(CommentsTriggerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsTriggerViewModel create(CommentsTriggerParams params) {
    // The delegate pulls all ten dependencies on each call, so each create returns a new view
    // model.
    return delegateFactory.get(params);
  }

  public static Provider<CommentsTriggerViewModel.Factory> create(
      CommentsTriggerViewModel_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new CommentsTriggerViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as create, but the provider is typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<CommentsTriggerViewModel.Factory> createFactoryProvider(
      CommentsTriggerViewModel_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new CommentsTriggerViewModel_Factory_Impl(delegateFactory));
  }
}
