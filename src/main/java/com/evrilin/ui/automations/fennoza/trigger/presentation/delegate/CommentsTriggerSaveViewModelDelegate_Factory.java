/*
 * Builds CommentsTriggerSaveViewModelDelegate instances from four values the caller supplies at
 * runtime plus a SaveFennoZaTriggerUC taken from a Dagger provider. get resolves the provider and
 * hands all five values to newInstance, which calls the constructor directly. create only wraps a
 * provider in a new factory, so building the factory resolves nothing.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate;

import com.evrilin.common.navigation.action.GlobalNavigationAction;
import com.evrilin.ui.automations.fennoza.trigger.base.domain.SaveFennoZaTriggerUC;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams;
import com.evrilin.ui.automations.fennoza.trigger.presentation.delegate.pro.CommentsTriggerProViewModelDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsTriggerSaveViewModelDelegate_Factory {
  // Read once per get call, so each new delegate receives whatever the binding returns at that
  // moment; whether that object is shared depends on the binding's scope.
  private final Provider<SaveFennoZaTriggerUC> saveFennoZaTriggerUCProvider;

  public CommentsTriggerSaveViewModelDelegate_Factory(Provider<SaveFennoZaTriggerUC> saveFennoZaTriggerUCProvider) {
    this.saveFennoZaTriggerUCProvider = saveFennoZaTriggerUCProvider;
  }

  public CommentsTriggerSaveViewModelDelegate get(CommentsTriggerParams params, CoroutineScope viewModelScope, Function1<? super GlobalNavigationAction, Unit> dispatchNavigation, CommentsTriggerProViewModelDelegate proDelegate) {
    return newInstance(params, viewModelScope, dispatchNavigation, proDelegate, saveFennoZaTriggerUCProvider.get());
  }

  public static CommentsTriggerSaveViewModelDelegate_Factory create(Provider<SaveFennoZaTriggerUC> saveFennoZaTriggerUCProvider) {
    return new CommentsTriggerSaveViewModelDelegate_Factory(saveFennoZaTriggerUCProvider);
  }

  // The use case comes last, after the caller's four arguments, which matches the delegate
  // constructor's parameter order.
  public static CommentsTriggerSaveViewModelDelegate newInstance(CommentsTriggerParams params, CoroutineScope viewModelScope, Function1<? super GlobalNavigationAction, Unit> dispatchNavigation, CommentsTriggerProViewModelDelegate proDelegate, SaveFennoZaTriggerUC saveFennoZaTriggerUC) {
    return new CommentsTriggerSaveViewModelDelegate(params, viewModelScope, dispatchNavigation, proDelegate, saveFennoZaTriggerUC);
  }
}
