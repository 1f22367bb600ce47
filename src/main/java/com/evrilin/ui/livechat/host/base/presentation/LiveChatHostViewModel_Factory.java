/*
 * Builds LiveChatHostViewModel instances from a page id chosen at runtime plus six dependencies
 * held as providers. The constructor and create only store the providers. get(pageId) resolves
 * every provider at the moment of the call and passes the values, with the page id, to
 * newInstance, which runs the view model constructor. LiveChatHostViewModel_Factory_Impl wraps
 * this class and forwards its create(pageId) to get, so callers only see
 * LiveChatHostViewModel.Factory.
 */
package com.evrilin.ui.livechat.host.base.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.livechat.closeallthreads.domain.CloseAllThreadsUC;
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository;
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveChatHostViewModel_Factory {
  // The class keeps providers rather than values, so each get call asks the graph again. Whether
  // that returns a shared object or a new one depends on how each binding is scoped.
  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider;

  private final Provider<CloseAllThreadsUC> closeAllThreadsUCProvider;

  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider;

  public LiveChatHostViewModel_Factory(Provider<FeatureToggles> featureTogglesProvider, Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider, Provider<CloseAllThreadsUC> closeAllThreadsUCProvider, Provider<ObservePageFlowUC> observePageFlowUCProvider, Provider<Analytics> analyticsProvider, Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider) {
    this.featureTogglesProvider = featureTogglesProvider;
    this.labelsRepositoryFactoryProvider = labelsRepositoryFactoryProvider;
    this.closeAllThreadsUCProvider = closeAllThreadsUCProvider;
    this.observePageFlowUCProvider = observePageFlowUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.conversationFilterRepositoryFactoryProvider = conversationFilterRepositoryFactoryProvider;
  }

  // Example: get(id) calls the six providers left to right in field order, then calls
  // newInstance(id, toggles, labelsFactory, closeAll, observePage, analytics, filterFactory). The
  // page id never comes from the graph, and every call runs new, so two calls give two separate
  // view models.
  public LiveChatHostViewModel get(Page.Id pageId) {
    return newInstance(pageId, featureTogglesProvider.get(), labelsRepositoryFactoryProvider.get(), closeAllThreadsUCProvider.get(), observePageFlowUCProvider.get(), analyticsProvider.get(), conversationFilterRepositoryFactoryProvider.get());
  }

  public static LiveChatHostViewModel_Factory create(Provider<FeatureToggles> featureTogglesProvider, Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider, Provider<CloseAllThreadsUC> closeAllThreadsUCProvider, Provider<ObservePageFlowUC> observePageFlowUCProvider, Provider<Analytics> analyticsProvider, Provider<ConversationFilterRepositoryFactory> conversationFilterRepositoryFactoryProvider) {
    return new LiveChatHostViewModel_Factory(featureTogglesProvider, labelsRepositoryFactoryProvider, closeAllThreadsUCProvider, observePageFlowUCProvider, analyticsProvider, conversationFilterRepositoryFactoryProvider);
  }

  // This static path is for callers that already hold every dependency; no provider is involved.
  // The argument order mirrors the constructor, with the page id first.
  public static LiveChatHostViewModel newInstance(Page.Id pageId, FeatureToggles featureToggles, ConversationLabelsRepository.Factory labelsRepositoryFactory, CloseAllThreadsUC closeAllThreadsUC, ObservePageFlowUC observePageFlowUC, Analytics analytics, ConversationFilterRepositoryFactory conversationFilterRepositoryFactory) {
    return new LiveChatHostViewModel(pageId, featureToggles, labelsRepositoryFactory, closeAllThreadsUC, observePageFlowUC, analytics, conversationFilterRepositoryFactory);
  }
}
