/*
 * Builds CoveredAreaValidator objects from a mix of per-call values and injected use cases. The
 * caller passes the page id, coroutine scope and automation namespace to get. ObservePageUC and
 * LoadLastActiveFeedCommentWithNextPostUC come from the two stored providers, which are asked for
 * a value on every get call. The class does not implement Factory, since its get needs arguments;
 * CoveredAreaValidator_Factory_Impl adapts it to the CoveredAreaValidator.Factory interface.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.automations.base.domain.LoadLastActiveFeedCommentWithNextPostUC;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoveredAreaValidator_Factory {
  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<LoadLastActiveFeedCommentWithNextPostUC> loadLastActiveFeedCommentWithNextPostUCProvider;

  public CoveredAreaValidator_Factory(Provider<ObservePageUC> observePageUCProvider,
      Provider<LoadLastActiveFeedCommentWithNextPostUC> loadLastActiveFeedCommentWithNextPostUCProvider) {
    this.observePageUCProvider = observePageUCProvider;
    this.loadLastActiveFeedCommentWithNextPostUCProvider = loadLastActiveFeedCommentWithNextPostUCProvider;
  }

  // Argument order here and in newInstance must match the CoveredAreaValidator constructor: the
  // three per-call values first, then the two provided use cases.
  public CoveredAreaValidator get(Page.Id pageId, CoroutineScope coroutineScope,
      String currentAutomationNs) {
    return newInstance(pageId, coroutineScope, currentAutomationNs, observePageUCProvider.get(), loadLastActiveFeedCommentWithNextPostUCProvider.get());
  }

  public static CoveredAreaValidator_Factory create(
      Provider<ObservePageUC> observePageUCProvider,
      Provider<LoadLastActiveFeedCommentWithNextPostUC> loadLastActiveFeedCommentWithNextPostUCProvider) {
    return new CoveredAreaValidator_Factory(observePageUCProvider, loadLastActiveFeedCommentWithNextPostUCProvider);
  }

  public static CoveredAreaValidator newInstance(Page.Id pageId, CoroutineScope coroutineScope,
      String currentAutomationNs, ObservePageUC observePageUC,
      LoadLastActiveFeedCommentWithNextPostUC loadLastActiveFeedCommentWithNextPostUC) {
    return new CoveredAreaValidator(pageId, coroutineScope, currentAutomationNs, observePageUC, loadLastActiveFeedCommentWithNextPostUC);
  }
}
