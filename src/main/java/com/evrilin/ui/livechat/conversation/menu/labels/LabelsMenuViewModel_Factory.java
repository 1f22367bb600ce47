/*
 * Builds LabelsMenuViewModel objects for a given conversation id by pairing that runtime argument
 * with three injected dependencies: Analytics, ObserveConversationUC and a
 * ConversationLabelsRepository.Factory. Because get needs the conversation id, this class is not a
 * plain Factory; LabelsMenuViewModel_Factory_Impl wraps it to expose the
 * LabelsMenuViewModel.Factory interface. get reads each provider at call time, and newInstance
 * runs the constructor.
 */
package com.evrilin.ui.livechat.conversation.menu.labels;

import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.usecase.observe.ObserveConversationUC;
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class LabelsMenuViewModel_Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ObserveConversationUC> observeConversationUCProvider;

  private final Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider;

  public LabelsMenuViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<ObserveConversationUC> observeConversationUCProvider,
      Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.observeConversationUCProvider = observeConversationUCProvider;
    this.labelsRepositoryFactoryProvider = labelsRepositoryFactoryProvider;
  }

  /**
   * The conversation id goes first, ahead of the provider values, to match the constructor's
   * parameter order. All three providers are queried again on every call.
   */
  public LabelsMenuViewModel get(Conversation.Id conversationId) {
    return newInstance(conversationId, analyticsProvider.get(), observeConversationUCProvider.get(), labelsRepositoryFactoryProvider.get());
  }

  public static LabelsMenuViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ObserveConversationUC> observeConversationUCProvider,
      Provider<ConversationLabelsRepository.Factory> labelsRepositoryFactoryProvider) {
    return new LabelsMenuViewModel_Factory(analyticsProvider, observeConversationUCProvider, labelsRepositoryFactoryProvider);
  }

  /**
   * Each call constructs a new LabelsMenuViewModel, and nothing is cached here.
   */
  public static LabelsMenuViewModel newInstance(Conversation.Id conversationId, Analytics analytics,
      ObserveConversationUC observeConversationUC,
      ConversationLabelsRepository.Factory labelsRepositoryFactory) {
    return new LabelsMenuViewModel(conversationId, analytics, observeConversationUC, labelsRepositoryFactory);
  }
}
