/*
 * Builds LoadIgPostUC from a FennoZaApi and a CoroutineDispatcher. The two providers are kept as
 * given. Every get() asks each provider once and passes the values to newInstance, which calls the
 * constructor.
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
public final class LoadIgPostUC_Factory implements Factory<LoadIgPostUC> {
  private final Provider<FennoZaApi> fennoZaApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadIgPostUC_Factory(Provider<FennoZaApi> fennoZaApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fennoZaApiProvider = fennoZaApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadIgPostUC get() {
    return newInstance(fennoZaApiProvider.get(), dispatcherProvider.get());
  }

  public static LoadIgPostUC_Factory create(Provider<FennoZaApi> fennoZaApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadIgPostUC_Factory(fennoZaApiProvider, dispatcherProvider);
  }

  // Static, so a caller that already holds the api and the dispatcher can build the use case
  // without any provider.
  public static LoadIgPostUC newInstance(FennoZaApi fennoZaApi, CoroutineDispatcher dispatcher) {
    return new LoadIgPostUC(fennoZaApi, dispatcher);
  }
}
