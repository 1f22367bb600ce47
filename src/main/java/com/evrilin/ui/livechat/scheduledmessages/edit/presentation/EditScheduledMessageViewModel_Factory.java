/*
 * Builds EditScheduledMessageViewModel instances from an EditScheduledMessageParams value supplied
 * per call, plus five dependencies held as providers: three scheduled message use cases, a page
 * flow observer and analytics. get(params) resolves every provider at call time and passes the
 * values, with params, to newInstance, which runs the constructor.
 * EditScheduledMessageViewModel_Factory_Impl forwards its create(params) here.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation;

import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.domain.usecase.sheduledmessage.CreateScheduledMessageUC;
import com.evrilin.domain.usecase.sheduledmessage.DeleteScheduledMessageUC;
import com.evrilin.domain.usecase.sheduledmessage.UpdateScheduledMessageUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditScheduledMessageViewModel_Factory {
  private final Provider<CreateScheduledMessageUC> createScheduledMessageUCProvider;

  private final Provider<UpdateScheduledMessageUC> updateScheduledMessageUCProvider;

  private final Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider;

  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  private final Provider<Analytics> analyticsProvider;

  // The constructor only stores the providers; nothing is resolved until get runs.
  public EditScheduledMessageViewModel_Factory(Provider<CreateScheduledMessageUC> createScheduledMessageUCProvider, Provider<UpdateScheduledMessageUC> updateScheduledMessageUCProvider, Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider, Provider<ObservePageFlowUC> observePageFlowUCProvider, Provider<Analytics> analyticsProvider) {
    this.createScheduledMessageUCProvider = createScheduledMessageUCProvider;
    this.updateScheduledMessageUCProvider = updateScheduledMessageUCProvider;
    this.deleteScheduledMessageUCProvider = deleteScheduledMessageUCProvider;
    this.observePageFlowUCProvider = observePageFlowUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Each call asks all five providers again and builds a new view model. params goes first and
  // unchanged, so one factory instance can build view models for different params values.
  public EditScheduledMessageViewModel get(EditScheduledMessageParams params) {
    return newInstance(params, createScheduledMessageUCProvider.get(), updateScheduledMessageUCProvider.get(), deleteScheduledMessageUCProvider.get(), observePageFlowUCProvider.get(), analyticsProvider.get());
  }

  public static EditScheduledMessageViewModel_Factory create(Provider<CreateScheduledMessageUC> createScheduledMessageUCProvider, Provider<UpdateScheduledMessageUC> updateScheduledMessageUCProvider, Provider<DeleteScheduledMessageUC> deleteScheduledMessageUCProvider, Provider<ObservePageFlowUC> observePageFlowUCProvider, Provider<Analytics> analyticsProvider) {
    return new EditScheduledMessageViewModel_Factory(createScheduledMessageUCProvider, updateScheduledMessageUCProvider, deleteScheduledMessageUCProvider, observePageFlowUCProvider, analyticsProvider);
  }

  // This static path is for callers that already hold the dependencies. The argument order mirrors
  // the constructor, with params first and analytics last.
  public static EditScheduledMessageViewModel newInstance(EditScheduledMessageParams params, CreateScheduledMessageUC createScheduledMessageUC, UpdateScheduledMessageUC updateScheduledMessageUC, DeleteScheduledMessageUC deleteScheduledMessageUC, ObservePageFlowUC observePageFlowUC, Analytics analytics) {
    return new EditScheduledMessageViewModel(params, createScheduledMessageUC, updateScheduledMessageUC, deleteScheduledMessageUC, observePageFlowUC, analytics);
  }
}
