/*
 * Exposes CommentsTriggerSaveViewModelDelegate_Factory through the delegate's Factory interface.
 * create takes the params, the view-model scope, the navigation dispatcher and the pro delegate,
 * and forwards them in that order to the wrapped factory's get, which adds the save use case. The
 * two static methods differ only in the provider type they return, and each wraps a single new
 * adapter in an InstanceFactory that hands out that adapter on every get.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate;

import com.evrilin.common.navigation.action.GlobalNavigationAction;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsTriggerSaveViewModelDelegate_Factory_Impl implements CommentsTriggerSaveViewModelDelegate.Factory {
  private final CommentsTriggerSaveViewModelDelegate_Factory delegateFactory;

  CommentsTriggerSaveViewModelDelegate_Factory_Impl(CommentsTriggerSaveViewModelDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CommentsTriggerSaveViewModelDelegate create(CommentsTriggerParams params, CoroutineScope viewModelScope, Function1<? super GlobalNavigationAction, Unit> dispatchNavigation, CommentsTriggerProViewModelDelegate proDelegate) {
    // The wrapped factory resolves the save use case during this call, so each create may receive
    // a different result from that provider.
    return delegateFactory.get(params, viewModelScope, dispatchNavigation, proDelegate);
  }

  public static Provider<CommentsTriggerSaveViewModelDelegate.Factory> create(CommentsTriggerSaveViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTriggerSaveViewModelDelegate_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CommentsTriggerSaveViewModelDelegate.Factory> createFactoryProvider(
      CommentsTriggerSaveViewModelDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new CommentsTriggerSaveViewModelDelegate_Factory_Impl(delegateFactory));
  }
}
