/*
 * Builds SendMessagesUC objects whose first four constructor values come from the caller: the
 * conversation id, channel id, sender and coroutine scope. The other eight come from providers
 * held by the factory. It does not implement Dagger's Factory, whose get() takes no arguments,
 * since this get() needs those caller values; SendMessagesUC_Factory_Impl wraps it to expose the
 * SendMessagesUC.Factory interface. Each get() pulls a value from all eight providers and passes
 * everything, in a fixed order, to newInstance.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.entity.Sender;
import com.evrilin.domain.usecase.SendImageMessageV2UC;
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only providers and no conversation-specific state, so one factory can serve any number of
 * conversations; the per-conversation values live only in the SendMessagesUC it returns.
 */
public final class SendMessagesUC_Factory {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SendTextMessageUC2> sendTextMessageUCProvider;

  private final Provider<SendFlowMessageUC2> sendFlowMessageUCProvider;

  private final Provider<ObserveMessagesV2UC> observeMessagesV2UCProvider;

  private final Provider<SendImageMessageV2UC> sendImageMessageUCProvider;

  private final Provider<SendLocationMessageUC> sendLocationMessageUCProvider;

  private final Provider<SendFileMessageRepository> sendFileMessageRepositoryProvider;

  private final Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider;

  /**
   * Stores the eight providers without calling them, so no dependency is resolved until get()
   * runs.
   */
  public SendMessagesUC_Factory(Provider<Analytics> analyticsProvider,
      Provider<SendTextMessageUC2> sendTextMessageUCProvider,
      Provider<SendFlowMessageUC2> sendFlowMessageUCProvider,
      Provider<ObserveMessagesV2UC> observeMessagesV2UCProvider,
      Provider<SendImageMessageV2UC> sendImageMessageUCProvider,
      Provider<SendLocationMessageUC> sendLocationMessageUCProvider,
      Provider<SendFileMessageRepository> sendFileMessageRepositoryProvider,
      Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sendTextMessageUCProvider = sendTextMessageUCProvider;
    this.sendFlowMessageUCProvider = sendFlowMessageUCProvider;
    this.observeMessagesV2UCProvider = observeMessagesV2UCProvider;
    this.sendImageMessageUCProvider = sendImageMessageUCProvider;
    this.sendLocationMessageUCProvider = sendLocationMessageUCProvider;
    this.sendFileMessageRepositoryProvider = sendFileMessageRepositoryProvider;
    this.sendingMessagesRepositoryProvider = sendingMessagesRepositoryProvider;
  }

  /**
   * Resolves the eight providers left to right in argument order, then builds the use case. For
   * example, two calls with different conversation ids give two use cases that hold different ids
   * but receive whatever the providers return on each call.
   */
  public SendMessagesUC get(Conversation.Id conversationId, ChannelId channelId, Sender sender,
      CoroutineScope scope) {
    return newInstance(conversationId, channelId, sender, scope, analyticsProvider.get(), sendTextMessageUCProvider.get(), sendFlowMessageUCProvider.get(), observeMessagesV2UCProvider.get(), sendImageMessageUCProvider.get(), sendLocationMessageUCProvider.get(), sendFileMessageRepositoryProvider.get(), sendingMessagesRepositoryProvider.get());
  }

  public static SendMessagesUC_Factory create(Provider<Analytics> analyticsProvider,
      Provider<SendTextMessageUC2> sendTextMessageUCProvider,
      Provider<SendFlowMessageUC2> sendFlowMessageUCProvider,
      Provider<ObserveMessagesV2UC> observeMessagesV2UCProvider,
      Provider<SendImageMessageV2UC> sendImageMessageUCProvider,
      Provider<SendLocationMessageUC> sendLocationMessageUCProvider,
      Provider<SendFileMessageRepository> sendFileMessageRepositoryProvider,
      Provider<SendingMessagesRepository> sendingMessagesRepositoryProvider) {
    return new SendMessagesUC_Factory(analyticsProvider, sendTextMessageUCProvider, sendFlowMessageUCProvider, observeMessagesV2UCProvider, sendImageMessageUCProvider, sendLocationMessageUCProvider, sendFileMessageRepositoryProvider, sendingMessagesRepositoryProvider);
  }

  /**
   * The four caller values come first, and the eight dependencies follow in the same order as the
   * provider fields, twelve arguments in all, matching the SendMessagesUC constructor.
   */
  public static SendMessagesUC newInstance(Conversation.Id conversationId, ChannelId channelId,
      Sender sender, CoroutineScope scope, Analytics analytics,
      SendTextMessageUC2 sendTextMessageUC,
      SendFlowMessageUC2 sendFlowMessageUC, ObserveMessagesV2UC observeMessagesV2UC,
      SendImageMessageV2UC sendImageMessageUC, SendLocationMessageUC sendLocationMessageUC,
      SendFileMessageRepository sendFileMessageRepository,
      SendingMessagesRepository sendingMessagesRepository) {
    return new SendMessagesUC(conversationId, channelId, sender, scope, analytics, sendTextMessageUC, sendFlowMessageUC, observeMessagesV2UC, sendImageMessageUC, sendLocationMessageUC, sendFileMessageRepository, sendingMessagesRepository);
  }
}
