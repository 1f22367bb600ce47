/*
 * Creates a LoadFlowsUC backed by a FlowRepository. get() resolves the repository provider on each
 * call and hands the value to newInstance, which invokes the constructor with no null check. Every
 * get() therefore returns a new use case.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.flow.FlowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadFlowsUC_Factory implements Factory<LoadFlowsUC> {
  private final Provider<FlowRepository> repositoryProvider;

  public LoadFlowsUC_Factory(Provider<FlowRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadFlowsUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadFlowsUC_Factory create(Provider<FlowRepository> repositoryProvider) {
    return new LoadFlowsUC_Factory(repositoryProvider);
  }

  public static LoadFlowsUC newInstance(FlowRepository repository) {
    return new LoadFlowsUC(repository);
  }
}
