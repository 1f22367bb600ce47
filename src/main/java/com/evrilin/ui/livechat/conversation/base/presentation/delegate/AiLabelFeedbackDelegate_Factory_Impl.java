/*
 * Implements AiLabelFeedbackDelegate.Factory by forwarding each create call to an
 * AiLabelFeedbackDelegate_Factory, which adds the injected labels repository factory and Analytics
 * before building the delegate. The static methods wrap one adapter in an InstanceFactory so it
 * can be bound as a provider, and every get on that provider returns the same adapter.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.delegate;

import com.evrilin.common.navigation.action.GlobalNavigationAction;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class AiLabelFeedbackDelegate_Factory_Impl implements AiLabelFeedbackDelegate.Factory {
  private final AiLabelFeedbackDelegate_Factory delegateFactory;

  AiLabelFeedbackDelegate_Factory_Impl(AiLabelFeedbackDelegate_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AiLabelFeedbackDelegate create(Page.Id pageId, User.Id viewerId, CoroutineScope scope,
      Function1<? super GlobalNavigationAction, Unit> dispatchNavigation) {
    // The four caller-supplied values pass through unchanged, and a fresh delegate is constructed
    // on every call.
    return delegateFactory.get(pageId, viewerId, scope, dispatchNavigation);
  }

  public static Provider<AiLabelFeedbackDelegate.Factory> create(
      AiLabelFeedbackDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new AiLabelFeedbackDelegate_Factory_Impl(delegateFactory));
  }

  /**
   * Identical to create apart from returning Dagger's Provider type instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<AiLabelFeedbackDelegate.Factory> createFactoryProvider(
      AiLabelFeedbackDelegate_Factory delegateFactory) {
    return InstanceFactory.create(new AiLabelFeedbackDelegate_Factory_Impl(delegateFactory));
  }
}
