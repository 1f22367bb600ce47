/*
 * Adapts CommentsTriggerCommentContainsViewModelDelegate_Factory to the delegate's own Factory
 * interface. The interface's create forwards its five arguments unchanged to the wrapped factory's
 * get, which adds Analytics. The two static methods wrap one new adapter in an InstanceFactory, so
 * the returned provider hands out that same adapter on every get().
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowTrigger;
import com.evrilin.ui.automations.base.domain.ValidationError;
import com.evrilin.ui.automations.common.domain.EditMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import java.util.List;
import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsTriggerCommentContainsViewModelDelegate_Factory_Impl implements CommentsTriggerCommentContainsViewModelDelegate.Factory {
  // Holds the factory that resolves Analytics; the adapter adds nothing to the arguments.
  private final CommentsTriggerCommentContainsViewModelDelegate_Factory delegateFactory;

  // Package-private, so code outside this package obtains the adapter only through the static
  // methods.
  CommentsTriggerCommentContainsViewModelDelegate_Factory_Impl(CommentsTriggerCommentContainsViewModelDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsTriggerCommentContainsViewModelDelegate create(Page.Id id, EditMode editMode, List<String> list, Function1<? super Function1<? super Set<? extends ValidationError>, ? extends Set<? extends ValidationError>>, Unit> function1, Function1<? super Function1<? super FlowTrigger.FeedComment, FlowTrigger.FeedComment>, Unit> function12) {
    // Arguments pass through in the same order, so the interface's parameter order must match the
    // factory's get.
    return delegateFactory.get(id, editMode, list, function1, function12);
  }

  // Returns the adapter as a javax.inject Provider.
  public static Provider<CommentsTriggerCommentContainsViewModelDelegate.Factory> create(CommentsTriggerCommentContainsViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTriggerCommentContainsViewModelDelegate_Factory_Impl(delegateFactory));
  }

  // Same as create, but typed as a dagger.internal Provider for callers that need that type. Each
  // call builds a separate adapter.
  public static dagger.internal.Provider<CommentsTriggerCommentContainsViewModelDelegate.Factory> createFactoryProvider(
      CommentsTriggerCommentContainsViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTriggerCommentContainsViewModelDelegate_Factory_Impl(delegateFactory));
  }
}
