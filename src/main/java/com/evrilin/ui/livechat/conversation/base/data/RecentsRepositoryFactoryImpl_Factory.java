/*
 * Supplies RecentsRepositoryFactoryImpl, built from a RecentsDao, a LoadSnippetsUC, a LoadFlowsUC
 * and a CoroutineDispatcher. create captures the four providers once. Each get resolves all four
 * and hands them to newInstance in constructor order. Whether two repository factories share a
 * DAO, use case or dispatcher is therefore decided by how those providers are scoped, not by this
 * class.
 */
package com.evrilin.ui.livechat.conversation.base.data;

import com.evrilin.domain.usecase.LoadFlowsUC;
import com.evrilin.domain.usecase.LoadSnippetsUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecentsRepositoryFactoryImpl_Factory implements Factory<RecentsRepositoryFactoryImpl> {
  private final Provider<RecentsDao> daoProvider;

  private final Provider<LoadSnippetsUC> loadSnippetsUCProvider;

  private final Provider<LoadFlowsUC> loadFlowsUCProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public RecentsRepositoryFactoryImpl_Factory(Provider<RecentsDao> daoProvider,
      Provider<LoadSnippetsUC> loadSnippetsUCProvider, Provider<LoadFlowsUC> loadFlowsUCProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.loadSnippetsUCProvider = loadSnippetsUCProvider;
    this.loadFlowsUCProvider = loadFlowsUCProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public RecentsRepositoryFactoryImpl get() {
    // All four providers are queried on every call, and none of the results is cached here.
    return newInstance(daoProvider.get(), loadSnippetsUCProvider.get(), loadFlowsUCProvider.get(), dbDispatcherProvider.get());
  }

  public static RecentsRepositoryFactoryImpl_Factory create(Provider<RecentsDao> daoProvider,
      Provider<LoadSnippetsUC> loadSnippetsUCProvider, Provider<LoadFlowsUC> loadFlowsUCProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new RecentsRepositoryFactoryImpl_Factory(daoProvider, loadSnippetsUCProvider, loadFlowsUCProvider, dbDispatcherProvider);
  }

  /**
   * Static, so a caller already holding the four dependencies can build the repository factory
   * without providers. The argument order matches the constructor.
   */
  public static RecentsRepositoryFactoryImpl newInstance(RecentsDao dao,
      LoadSnippetsUC loadSnippetsUC, LoadFlowsUC loadFlowsUC, CoroutineDispatcher dbDispatcher) {
    return new RecentsRepositoryFactoryImpl(dao, loadSnippetsUC, loadFlowsUC, dbDispatcher);
  }
}
