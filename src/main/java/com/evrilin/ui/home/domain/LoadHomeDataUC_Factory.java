/*
 * Supplies LoadHomeDataUC instances: get resolves the HomeRepository provider and passes the
 * result to newInstance, which wraps it in a new use case. The constructor and create only store
 * the provider, so no repository is requested until get is called.
 */
package com.evrilin.ui.home.domain;

import com.evrilin.ui.home.data.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadHomeDataUC_Factory implements Factory<LoadHomeDataUC> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public LoadHomeDataUC_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public LoadHomeDataUC get() {
    return newInstance(homeRepositoryProvider.get());
  }

  public static LoadHomeDataUC_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new LoadHomeDataUC_Factory(homeRepositoryProvider);
  }

  public static LoadHomeDataUC newInstance(HomeRepository homeRepository) {
    return new LoadHomeDataUC(homeRepository);
  }
}
