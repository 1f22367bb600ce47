/*
 * Builds ConversationsListMainViewModelDelegate instances. Each delegate needs three values known
 * only at call time (a page id, a list alias and a coroutine scope) and five dependencies supplied
 * by the injection graph. The five providers are stored once at construction, but they are only
 * asked for their values inside get. So every get call resolves them afresh and hands all eight
 * values to newInstance, which calls the delegate's constructor. Whether repeated calls share
 * dependency instances therefore depends on how each provider is bound, not on this class.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.delegate;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo;
import com.evrilin.ui.livechat.conversationlist.base.domain.ConversationsRepositoryFactory;
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow;
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ConversationsListMainViewModelDelegate_Factory {
  // Each provider field is held unresolved; its value is fetched on every get call rather than
  // once here.
  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<LabelAssignmentFinishedFlow> labelAssignmentFinishedFlowProvider;

  private final Provider<ConversationsRepositoryFactory> conversationsRepositoryFactoryProvider;

  private final Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider;

  public ConversationsListMainViewModelDelegate_Factory(
      Provider<ObservePageFlowUC> observePageFlowUCProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<LabelAssignmentFinishedFlow> labelAssignmentFinishedFlowProvider,
      Provider<ConversationsRepositoryFactory> conversationsRepositoryFactoryProvider,
      Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider) {
    this.observePageFlowUCProvider = observePageFlowUCProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.labelAssignmentFinishedFlowProvider = labelAssignmentFinishedFlowProvider;
    this.conversationsRepositoryFactoryProvider = conversationsRepositoryFactoryProvider;
    this.conversationFilterRepositoryFactoryProvider = conversationFilterRepositoryFactoryProvider;
  }

  // Returns a new delegate per call. The three call-time arguments come first, then the current
  // value of each provider, in the order the constructor declares them.
  public ConversationsListMainViewModelDelegate get(Page.Id pageId, ConversationListAliasBo alias,
      CoroutineScope coroutineScope) {
    return newInstance(pageId, alias, coroutineScope, observePageFlowUCProvider.get(), featureTogglesProvider.get(), labelAssignmentFinishedFlowProvider.get(), conversationsRepositoryFactoryProvider.get(), conversationFilterRepositoryFactoryProvider.get());
  }

  // Static entry point equivalent to the constructor; it does no work beyond wrapping the
  // providers.
  public static ConversationsListMainViewModelDelegate_Factory create(
      Provider<ObservePageFlowUC> observePageFlowUCProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<LabelAssignmentFinishedFlow> labelAssignmentFinishedFlowProvider,
      Provider<ConversationsRepositoryFactory> conversationsRepositoryFactoryProvider,
      Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider) {
    return new ConversationsListMainViewModelDelegate_Factory(observePageFlowUCProvider, featureTogglesProvider, labelAssignmentFinishedFlowProvider, conversationsRepositoryFactoryProvider, conversationFilterRepositoryFactoryProvider);
  }

  // Lets callers build a delegate from dependencies they have already resolved, with no providers
  // involved. The order is the call-time values first, then the five dependencies.
  public static ConversationsListMainViewModelDelegate newInstance(Page.Id pageId,
      ConversationListAliasBo alias, CoroutineScope coroutineScope,
      ObservePageFlowUC observePageFlowUC, FeatureToggles featureToggles,
      LabelAssignmentFinishedFlow labelAssignmentFinishedFlow,
      ConversationsRepositoryFactory conversationsRepositoryFactory,
      ConversationFilterRepositoryFactory conversationFilterRepositoryFactory) {
    return new ConversationsListMainViewModelDelegate(pageId, alias, coroutineScope, observePageFlowUC, featureToggles, labelAssignmentFinishedFlow, conversationsRepositoryFactory, conversationFilterRepositoryFactory);
  }
}
