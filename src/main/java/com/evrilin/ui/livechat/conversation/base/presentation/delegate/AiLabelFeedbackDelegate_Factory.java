/*
 * Builds AiLabelFeedbackDelegate instances that combine caller-supplied values (page id, viewer
 * id, coroutine scope and a navigation callback) with two injected dependencies. get reads the
 * labels repository factory and Analytics from their providers at call time and hands everything
 * to newInstance, which runs the constructor. Because get needs runtime arguments, the class is
 * not a no-argument Factory; AiLabelFeedbackDelegate_Factory_Impl exposes it through
 * AiLabelFeedbackDelegate.Factory.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.delegate;

import com.evrilin.common.navigation.action.GlobalNavigationAction;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class AiLabelFeedbackDelegate_Factory {
  private final Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AiLabelFeedbackDelegate_Factory(
      Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.labelsRepositoryFactoryProvider = labelsRepositoryFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public AiLabelFeedbackDelegate get(Page.Id pageId, User.Id viewerId, CoroutineScope scope,
      Function1<? super GlobalNavigationAction, Unit> dispatchNavigation) {
    // Providers are queried afresh on every call rather than once in the constructor, so the
    // scoping of each binding decides whether delegates share a repository factory or Analytics.
    return newInstance(pageId, viewerId, scope, dispatchNavigation, labelsRepositoryFactoryProvider.get(), analyticsProvider.get());
  }

  public static AiLabelFeedbackDelegate_Factory create(
      Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new AiLabelFeedbackDelegate_Factory(labelsRepositoryFactoryProvider, analyticsProvider);
  }

  /**
   * Argument order matches the AiLabelFeedbackDelegate constructor: the runtime values come first
   * and the injected dependencies last. A new delegate is constructed on every call.
   */
  public static AiLabelFeedbackDelegate newInstance(Page.Id pageId, User.Id viewerId,
      CoroutineScope scope, Function1<? super GlobalNavigationAction, Unit> dispatchNavigation,
      ConversationLabelsRepository.Factory labelsRepositoryFactory, Analytics analytics) {
    return new AiLabelFeedbackDelegate(pageId, viewerId, scope, dispatchNavigation, labelsRepositoryFactory, analytics);
  }
}
