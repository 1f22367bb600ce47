/*
 * Builds OtherActionsValidator objects from a page id and coroutine scope given per call, plus an
 * ObservePageUC taken from the stored provider. The provider is asked for a value on each get
 * call. OtherActionsValidator_Factory_Impl exposes this class as OtherActionsValidator.Factory.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.observe.ObservePageUC;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherActionsValidator_Factory {
  private final Provider<ObservePageUC> observePageUCProvider;

  public OtherActionsValidator_Factory(Provider<ObservePageUC> observePageUCProvider) {
    this.observePageUCProvider = observePageUCProvider;
  }

  // The argument order here and in newInstance must match the OtherActionsValidator constructor:
  // page id, scope, then the use case.
  public OtherActionsValidator get(Page.Id pageId, CoroutineScope coroutineScope) {
    return newInstance(pageId, coroutineScope, observePageUCProvider.get());
  }

  public static OtherActionsValidator_Factory create(
      Provider<ObservePageUC> observePageUCProvider) {
    return new OtherActionsValidator_Factory(observePageUCProvider);
  }

  public static OtherActionsValidator newInstance(Page.Id pageId, CoroutineScope coroutineScope,
      ObservePageUC observePageUC) {
    return new OtherActionsValidator(pageId, coroutineScope, observePageUC);
  }
}
