/*
 * Builds LoadOtnUC objects for Dagger. get takes an OtnRepository from the stored provider and
 * hands it to newInstance, which calls the constructor. create and newInstance let other wiring
 * code build the factory or the object directly.
 */
package com.evrilin.domain.usecase;

import com.evrilin.data.repository.otn.OtnRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadOtnUC_Factory implements Factory<LoadOtnUC> {
  private final Provider<OtnRepository> repositoryProvider;

  public LoadOtnUC_Factory(Provider<OtnRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadOtnUC get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoadOtnUC_Factory create(Provider<OtnRepository> repositoryProvider) {
    return new LoadOtnUC_Factory(repositoryProvider);
  }

  public static LoadOtnUC newInstance(OtnRepository repository) {
    return new LoadOtnUC(repository);
  }
}
