/*
 * Builds SelectSnippetViewModel objects that need a SelectSnippetParams value from the caller
 * along with five injected dependencies: the mapper, the snippet loading and deleting use cases,
 * the page flow observer and analytics. The factory stores one provider per dependency. get
 * combines the caller's params with a fresh value from each provider and passes everything to
 * newInstance. The class implements no Dagger interface itself;
 * SelectSnippetViewModel_Factory_Impl wraps it to expose the create method the fragment's factory
 * type declares.
 */
package com.evrilin.ui.livechat.snippet.base.presentation;

import com.evrilin.domain.usecase.LoadSnippetsUC;
import com.evrilin.domain.usecase.observe.ObservePageFlowUC;
import com.evrilin.ui.livechat.snippet.base.domain.DeleteSnippetUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class SelectSnippetViewModel_Factory {
  private final Provider<SelectSnippetMapper> mapperProvider;

  private final Provider<LoadSnippetsUC> loadSnippetsUCProvider;

  private final Provider<DeleteSnippetUC> deleteSnippetUCProvider;

  private final Provider<ObservePageFlowUC> observePageFlowUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectSnippetViewModel_Factory(Provider<SelectSnippetMapper> mapperProvider,
      Provider<LoadSnippetsUC> loadSnippetsUCProvider,
      Provider<DeleteSnippetUC> deleteSnippetUCProvider,
      Provider<ObservePageFlowUC> observePageFlowUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.mapperProvider = mapperProvider;
    this.loadSnippetsUCProvider = loadSnippetsUCProvider;
    this.deleteSnippetUCProvider = deleteSnippetUCProvider;
    this.observePageFlowUCProvider = observePageFlowUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The params come from the caller rather than from the graph, so this get takes an argument
   * instead of having no arguments. The providers are asked in constructor-argument order on each
   * call, and every call yields a new view model.
   */
  public SelectSnippetViewModel get(SelectSnippetParams params) {
    return newInstance(params, mapperProvider.get(), loadSnippetsUCProvider.get(), deleteSnippetUCProvider.get(), observePageFlowUCProvider.get(), analyticsProvider.get());
  }

  public static SelectSnippetViewModel_Factory create(
      Provider<SelectSnippetMapper> mapperProvider,
      Provider<LoadSnippetsUC> loadSnippetsUCProvider,
      Provider<DeleteSnippetUC> deleteSnippetUCProvider,
      Provider<ObservePageFlowUC> observePageFlowUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new SelectSnippetViewModel_Factory(mapperProvider, loadSnippetsUCProvider, deleteSnippetUCProvider, observePageFlowUCProvider, analyticsProvider);
  }

  public static SelectSnippetViewModel newInstance(SelectSnippetParams params,
      SelectSnippetMapper mapper, LoadSnippetsUC loadSnippetsUC, DeleteSnippetUC deleteSnippetUC,
      ObservePageFlowUC observePageFlowUC, Analytics analytics) {
    return new SelectSnippetViewModel(params, mapper, loadSnippetsUC, deleteSnippetUC, observePageFlowUC, analytics);
  }
}
