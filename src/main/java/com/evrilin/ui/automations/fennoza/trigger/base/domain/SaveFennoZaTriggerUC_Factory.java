/*
 * Supplies SaveFennoZaTriggerUC to dependency injection by taking a FennoZaApi and a
 * CoroutineDispatcher from two providers and passing them to the use case constructor. get() goes
 * through newInstance, so both ways of building the use case produce the same result.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain;

import com.evrilin.data.api.service.rest.automation.FennoZaApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds SaveFennoZaTriggerUC from two providers. Each get() asks both providers again, so
 * every call returns a new use case unless a provider caches its value.
 */
public final class SaveFennoZaTriggerUC_Factory implements Factory<SaveFennoZaTriggerUC> {
  private final Provider<FennoZaApi> fennoZaApiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveFennoZaTriggerUC_Factory(Provider<FennoZaApi> fennoZaApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fennoZaApiProvider = fennoZaApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveFennoZaTriggerUC get() {
    // Java evaluates arguments left to right, so on each call the API provider is asked before the
    // dispatcher provider.
    return newInstance(fennoZaApiProvider.get(), dispatcherProvider.get());
  }

  public static SaveFennoZaTriggerUC_Factory create(
      Provider<FennoZaApi> fennoZaApiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveFennoZaTriggerUC_Factory(fennoZaApiProvider, dispatcherProvider);
  }

  /**
   * Takes ready values rather than providers, so a caller can build the use case without setting
   * up injection.
   */
  public static SaveFennoZaTriggerUC newInstance(FennoZaApi fennoZaApi,
      CoroutineDispatcher dispatcher) {
    return new SaveFennoZaTriggerUC(fennoZaApi, dispatcher);
  }
}
