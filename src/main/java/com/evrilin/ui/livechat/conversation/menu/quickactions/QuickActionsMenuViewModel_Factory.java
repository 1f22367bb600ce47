/*
 * Builds QuickActionsMenuViewModel instances from two ids supplied by the caller plus six
 * dependencies held as providers. get asks every provider for a value on each call and passes
 * everything to newInstance, which calls the constructor. Nothing is cached, so each get yields a
 * separate view model. QuickActionsMenuViewModel_Factory_Impl wraps an instance of this class to
 * back the assisted Factory interface.
 */
package com.evrilin.ui.livechat.conversation.menu.quickactions;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Conversation;
import com.evrilin.domain.usecase.MarkConversationAsUnreadUC;
import com.evrilin.domain.usecase.UnsubscribeUC;
import com.evrilin.domain.usecase.observe.ObserveConversationUC;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickActionsMenuViewModel_Factory {
  // Providers are stored instead of values, so each view model receives whatever its provider
  // returns at the moment get runs.
  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  private final Provider<ObserveConversationUC> observeConversationUCProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UnsubscribeUC> unsubscribeUCProvider;

  private final Provider<MarkConversationAsUnreadUC> markConversationAsUnreadUCProvider;

  // Only stores the providers. No dependency is created until get is called.
  public QuickActionsMenuViewModel_Factory(Provider<ObservePageFlowUC> observePageFlowUCProvider, Provider<ObserveConversationUC> observeConversationUCProvider, Provider<UserPrefs> prefsProvider, Provider<Analytics> analyticsProvider, Provider<UnsubscribeUC> unsubscribeUCProvider, Provider<MarkConversationAsUnreadUC> markConversationAsUnreadUCProvider) {
    this.observePageFlowUCProvider = observePageFlowUCProvider;
    this.observeConversationUCProvider = observeConversationUCProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.unsubscribeUCProvider = unsubscribeUCProvider;
    this.markConversationAsUnreadUCProvider = markConversationAsUnreadUCProvider;
  }

  // The ids come first, matching the constructor. Conversation.Id and ChannelId are distinct
  // types, so passing them in the wrong order does not compile.
  public QuickActionsMenuViewModel get(Conversation.Id conversationId, ChannelId channelId) {
    return newInstance(conversationId, channelId, observePageFlowUCProvider.get(), observeConversationUCProvider.get(), prefsProvider.get(), analyticsProvider.get(), unsubscribeUCProvider.get(), markConversationAsUnreadUCProvider.get());
  }

  // Static counterpart of the constructor, taking the same six providers in the same order.
  public static QuickActionsMenuViewModel_Factory create(Provider<ObservePageFlowUC> observePageFlowUCProvider, Provider<ObserveConversationUC> observeConversationUCProvider, Provider<UserPrefs> prefsProvider, Provider<Analytics> analyticsProvider, Provider<UnsubscribeUC> unsubscribeUCProvider, Provider<MarkConversationAsUnreadUC> markConversationAsUnreadUCProvider) {
    return new QuickActionsMenuViewModel_Factory(observePageFlowUCProvider, observeConversationUCProvider, prefsProvider, analyticsProvider, unsubscribeUCProvider, markConversationAsUnreadUCProvider);
  }

  // Needs no providers, so a view model can be built here from dependencies already at hand.
  public static QuickActionsMenuViewModel newInstance(Conversation.Id conversationId, ChannelId channelId, ObservePageFlowUC observePageFlowUC, ObserveConversationUC observeConversationUC, UserPrefs prefs, Analytics analytics, UnsubscribeUC unsubscribeUC, MarkConversationAsUnreadUC markConversationAsUnreadUC) {
    return new QuickActionsMenuViewModel(conversationId, channelId, observePageFlowUC, observeConversationUC, prefs, analytics, unsubscribeUC, markConversationAsUnreadUC);
  }
}
