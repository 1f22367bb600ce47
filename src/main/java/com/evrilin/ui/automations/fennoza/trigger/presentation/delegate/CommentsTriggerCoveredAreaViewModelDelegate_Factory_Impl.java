/*
 * Adapts a CommentsTriggerCoveredAreaViewModelDelegate_Factory to the delegate's Factory
 * interface, so code that holds only the interface can build a delegate from its own runtime
 * arguments. Each create call passes its five arguments, unchanged and in the same order, to the
 * wrapped factory's get. The two static methods each wrap one new adapter in a Dagger
 * InstanceFactory, so the provider they return yields that same adapter on every get.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate;

import com.evrilin.domain.entity.automation.FlowTrigger;
import com.evrilin.ui.automations.base.domain.ValidationError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsTriggerCoveredAreaViewModelDelegate_Factory_Impl implements CommentsTriggerCoveredAreaViewModelDelegate.Factory {
  // Set once in the constructor and shared by every create call; the adapter keeps no other state.
  private final CommentsTriggerCoveredAreaViewModelDelegate_Factory delegateFactory;

  CommentsTriggerCoveredAreaViewModelDelegate_Factory_Impl(CommentsTriggerCoveredAreaViewModelDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsTriggerCoveredAreaViewModelDelegate create(CommentsTriggerCoveredAreaViewModelDelegate.Params params, Function0<Boolean> function0, CoroutineScope coroutineScope, Function1<? super Function1<? super Set<? extends ValidationError>, ? extends Set<? extends ValidationError>>, Unit> function1, Function1<? super Function1<? super FlowTrigger.FeedComment, FlowTrigger.FeedComment>, Unit> function12) {
    // The order must match the wrapped get: params, the Boolean supplier, the scope, the callback
    // that takes a ValidationError-set transform, then the callback that takes a FeedComment
    // transform.
    return delegateFactory.get(params, function0, coroutineScope, function1, function12);
  }

  public static Provider<CommentsTriggerCoveredAreaViewModelDelegate.Factory> create(CommentsTriggerCoveredAreaViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTriggerCoveredAreaViewModelDelegate_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CommentsTriggerCoveredAreaViewModelDelegate.Factory> createFactoryProvider(
      CommentsTriggerCoveredAreaViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTriggerCoveredAreaViewModelDelegate_Factory_Impl(delegateFactory));
  }
}
