/*
 * Builds ScheduledMessagesListViewModel instances from a ScheduledMessagesListParams value given
 * per call, plus six dependencies held as providers: user preferences, scheduled message use cases
 * to load, delete and observe, a page flow observer and analytics. get(params) resolves all six at
 * call time and hands them, with params, to newInstance, which calls the constructor.
 * ScheduledMessagesListViewModel_Factory_Impl forwards its create(params) to get.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.LoadScheduledMessagesUC;
import com.evrilin.domain.usecase.ObserveScheduledMessagesUC;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduledMessagesListViewModel_Factory {
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider;

  private final Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider;

  private final Provider<ObserveScheduledMessagesUC> observeScheduledMessageUCProvider;

  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  private final Provider<Analytics> analyticsProvider;

  // The constructor holds providers only; nothing is resolved until get runs.
  public ScheduledMessagesListViewModel_Factory(Provider<UserPrefs> userPrefsProvider, Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider, Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider, Provider<ObserveScheduledMessagesUC> observeScheduledMessageUCProvider, Provider<ObservePageFlowUC> observePageFlowUCProvider, Provider<Analytics> analyticsProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.loadScheduledMessagesUCProvider = loadScheduledMessagesUCProvider;
    this.deleteScheduledMessageUCProvider = deleteScheduledMessageUCProvider;
    this.observeScheduledMessageUCProvider = observeScheduledMessageUCProvider;
    this.observePageFlowUCProvider = observePageFlowUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Example: get(p) calls the providers in field order, from user prefs through analytics, then
  // calls newInstance(p, prefs, load, delete, observe, pageFlow, analytics). A second get(p)
  // builds a second view model, even for the same p.
  public ScheduledMessagesListViewModel get(ScheduledMessagesListParams params) {
    return newInstance(params, userPrefsProvider.get(), loadScheduledMessagesUCProvider.get(), deleteScheduledMessageUCProvider.get(), observeScheduledMessageUCProvider.get(), observePageFlowUCProvider.get(), analyticsProvider.get());
  }

  public static ScheduledMessagesListViewModel_Factory create(Provider<UserPrefs> userPrefsProvider, Provider<LoadScheduledMessagesUC> loadScheduledMessagesUCProvider, Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider, Provider<ObserveScheduledMessagesUC> observeScheduledMessageUCProvider, Provider<ObservePageFlowUC> observePageFlowUCProvider, Provider<Analytics> analyticsProvider) {
    return new ScheduledMessagesListViewModel_Factory(userPrefsProvider, loadScheduledMessagesUCProvider, deleteScheduledMessageUCProvider, observeScheduledMessageUCProvider, observePageFlowUCProvider, analyticsProvider);
  }

  // The seven arguments reach the constructor in the order they arrive, with params first. Adding
  // a dependency means changing this call, get and create together, or the positions drift apart.
  public static ScheduledMessagesListViewModel newInstance(ScheduledMessagesListParams params, UserPrefs userPrefs, LoadScheduledMessagesUC loadScheduledMessagesUC, DeleteScheduledMessageUC deleteScheduledMessageUC, ObserveScheduledMessagesUC observeScheduledMessageUC, ObservePageFlowUC observePageFlowUC, Analytics analytics) {
    return new ScheduledMessagesListViewModel(params, userPrefs, loadScheduledMessagesUC, deleteScheduledMessageUC, observeScheduledMessageUC, observePageFlowUC, analytics);
  }
}
