/*
 * Supplies RecentsRepositoryFactoryImpl objects built from a RecentsDao, the snippet and flow
 * loading use cases and a CoroutineDispatcher passed as dbDispatcher. The constructor and create
 * only store the four providers without calling them. get asks each provider for a value and hands
 * them to newInstance, which only calls the constructor, so each get builds a new
 * RecentsRepositoryFactoryImpl.
 */
package com.evrilin.ui.livechat3.conversation.data;

import com.evrilin.domain.usecase.LoadFlowsUC;
import com.evrilin.domain.usecase.LoadSnippetsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecentsRepositoryFactoryImpl_Factory implements Factory<RecentsRepositoryFactoryImpl> {
  private final Provider<RecentsDao> daoProvider;

  private final Provider<LoadSnippetsUC> loadSnippetsUCProvider;

  private final Provider<LoadFlowsUC> loadFlowsUCProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public RecentsRepositoryFactoryImpl_Factory(Provider<RecentsDao> daoProvider,
      Provider<LoadSnippetsUC> loadSnippetsUCProvider,
      Provider<LoadFlowsUC> loadFlowsUCProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.loadSnippetsUCProvider = loadSnippetsUCProvider;
    this.loadFlowsUCProvider = loadFlowsUCProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public RecentsRepositoryFactoryImpl get() {
    return newInstance(daoProvider.get(), loadSnippetsUCProvider.get(), loadFlowsUCProvider.get(), dbDispatcherProvider.get());
  }

  public static RecentsRepositoryFactoryImpl_Factory create(Provider<RecentsDao> daoProvider,
      Provider<LoadSnippetsUC> loadSnippetsUCProvider,
      Provider<LoadFlowsUC> loadFlowsUCProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new RecentsRepositoryFactoryImpl_Factory(daoProvider, loadSnippetsUCProvider, loadFlowsUCProvider, dbDispatcherProvider);
  }

  /**
   * The argument order must match the RecentsRepositoryFactoryImpl constructor; this static form
   * lets callers that already hold the four dependencies build one without providers.
   */
  public static RecentsRepositoryFactoryImpl newInstance(RecentsDao dao,
      LoadSnippetsUC loadSnippetsUC, LoadFlowsUC loadFlowsUC, CoroutineDispatcher dbDispatcher) {
    return new RecentsRepositoryFactoryImpl(dao, loadSnippetsUC, loadFlowsUC, dbDispatcher);
  }
}
