/*
 * Builds LoadLastActiveFeedCommentWithNextPostUC from a FennoZaApi and a CoroutineDispatcher.
 * create() and the constructor only store the two providers. get() resolves both and hands them to
 * newInstance, which calls the constructor.
 */
package com.evrilin.ui.automations.base.domain;

import com.evrilin.data.api.service.rest.automation.FennoZaApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadLastActiveFeedCommentWithNextPostUC_Factory implements Factory<LoadLastActiveFeedCommentWithNextPostUC> {
  private final Provider<FennoZaApi> fennoZaApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadLastActiveFeedCommentWithNextPostUC_Factory(Provider<FennoZaApi> fennoZaApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fennoZaApiProvider = fennoZaApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadLastActiveFeedCommentWithNextPostUC get() {
    // Each call reads both providers afresh and returns a new use case, so this factory keeps no
    // instance of its own.
    return newInstance(fennoZaApiProvider.get(), dispatcherProvider.get());
  }

  public static LoadLastActiveFeedCommentWithNextPostUC_Factory create(Provider<FennoZaApi> fennoZaApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadLastActiveFeedCommentWithNextPostUC_Factory(fennoZaApiProvider, dispatcherProvider);
  }

  // Argument order follows the constructor: api first, dispatcher second.
  public static LoadLastActiveFeedCommentWithNextPostUC newInstance(FennoZaApi fennoZaApi, CoroutineDispatcher dispatcher) {
    return new LoadLastActiveFeedCommentWithNextPostUC(fennoZaApi, dispatcher);
  }
}
