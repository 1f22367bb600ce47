/*
 * Lets code that depends on CommentsTriggerProViewModelDelegate.Factory create the pro delegate.
 * create forwards the page id and navigation callback to the wrapped factory, which adds the
 * mapper and analytics. Both static methods return a provider that yields the one adapter built
 * around the given factory on every get.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro;

import com.evrilin.common.navigation.action.GlobalNavigationAction;
import com.evrilin.domain.entity.Page;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsTriggerProViewModelDelegate_Factory_Impl implements CommentsTriggerProViewModelDelegate.Factory {
  private final CommentsTriggerProViewModelDelegate_Factory delegateFactory;

  CommentsTriggerProViewModelDelegate_Factory_Impl(CommentsTriggerProViewModelDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsTriggerProViewModelDelegate create(Page.Id pageId, Function1<? super GlobalNavigationAction, Unit> dispatchNavigation) {
    return delegateFactory.get(pageId, dispatchNavigation);
  }

  public static Provider<CommentsTriggerProViewModelDelegate.Factory> create(CommentsTriggerProViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTriggerProViewModelDelegate_Factory_Impl(delegateFactory));
  }

  // Gives the same result as create above, but typed as Dagger's internal Provider instead of
  // javax.inject.Provider.
  public static dagger.internal.Provider<CommentsTriggerProViewModelDelegate.Factory> createFactoryProvider(
      CommentsTriggerProViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTriggerProViewModelDelegate_Factory_Impl(delegateFactory));
  }
}
