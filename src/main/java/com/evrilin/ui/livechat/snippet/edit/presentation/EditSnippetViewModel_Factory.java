/*
 * Builds EditSnippetViewModel objects from an EditSnippetParams value supplied by the caller plus
 * four injected dependencies: the create-or-update and delete snippet use cases, the page flow
 * observer and analytics. One provider per dependency is stored at construction. get resolves each
 * provider and passes the results with the params to newInstance, which calls the constructor in
 * that same order. EditSnippetViewModel_Factory_Impl wraps this class to present it as
 * EditSnippetViewModel.Factory.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation;

import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.ui.livechat.snippet.base.domain.CreateOrUpdateSnippetUC;
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class EditSnippetViewModel_Factory {
  private final Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider;

  private final Provider<DeleteSnippetUC> deleteSnippetUCProvider;

  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditSnippetViewModel_Factory(
      Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider,
      Provider<DeleteSnippetUC> deleteSnippetUCProvider,
      Provider<ObservePageFlowUC> observePageFlowUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.createOrUpdateSnippetUCProvider = createOrUpdateSnippetUCProvider;
    this.deleteSnippetUCProvider = deleteSnippetUCProvider;
    this.observePageFlowUCProvider = observePageFlowUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public EditSnippetViewModel get(EditSnippetParams params) {
    // Each call asks every provider again and yields a new view model. Two screens opened with
    // different params therefore get separate view models, even when the providers return shared
    // use cases.
    return newInstance(params, createOrUpdateSnippetUCProvider.get(), deleteSnippetUCProvider.get(), observePageFlowUCProvider.get(), analyticsProvider.get());
  }

  public static EditSnippetViewModel_Factory create(
      Provider<CreateOrUpdateSnippetUC> createOrUpdateSnippetUCProvider,
      Provider<DeleteSnippetUC> deleteSnippetUCProvider,
      Provider<ObservePageFlowUC> observePageFlowUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditSnippetViewModel_Factory(createOrUpdateSnippetUCProvider, deleteSnippetUCProvider, observePageFlowUCProvider, analyticsProvider);
  }

  public static EditSnippetViewModel newInstance(EditSnippetParams params,
      CreateOrUpdateSnippetUC createOrUpdateSnippetUC, DeleteSnippetUC deleteSnippetUC,
      ObservePageFlowUC observePageFlowUC, Analytics analytics) {
    return new EditSnippetViewModel(params, createOrUpdateSnippetUC, deleteSnippetUC, observePageFlowUC, analytics);
  }
}
