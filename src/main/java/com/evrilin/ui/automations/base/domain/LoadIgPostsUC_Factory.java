/*
 * Builds LoadIgPostsUC from a FennoZaApi and a CoroutineDispatcher. It has the same shape as the
 * single-post factory: providers are stored at construction, and each get() turns them into a new
 * use case through newInstance.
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
public final class LoadIgPostsUC_Factory implements Factory<LoadIgPostsUC> {
  private final Provider<FennoZaApi> fennoZaApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LoadIgPostsUC_Factory(Provider<FennoZaApi> fennoZaApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fennoZaApiProvider = fennoZaApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadIgPostsUC get() {
    // The api is resolved before the dispatcher. Nothing is cached here, so two get() calls give
    // two separate use cases.
    return newInstance(fennoZaApiProvider.get(), dispatcherProvider.get());
  }

  public static LoadIgPostsUC_Factory create(Provider<FennoZaApi> fennoZaApiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadIgPostsUC_Factory(fennoZaApiProvider, dispatcherProvider);
  }

  public static LoadIgPostsUC newInstance(FennoZaApi fennoZaApi, CoroutineDispatcher dispatcher) {
    return new LoadIgPostsUC(fennoZaApi, dispatcher);
  }
}
