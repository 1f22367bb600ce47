/*
 * Builds the GetLocationSuggestsUC use case for Dagger around a LocationRepository. get() asks the
 * Provider for the repository on each call and passes it to newInstance, which calls the
 * constructor. create() only wraps the Provider.
 */
package com.evrilin.ui.livechat.addresssearch.base.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetLocationSuggestsUC_Factory implements Factory<GetLocationSuggestsUC> {
  private final Provider<LocationRepository> repositoryProvider;

  public GetLocationSuggestsUC_Factory(Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLocationSuggestsUC get() {
    // The use case sees only the LocationRepository interface, so whichever implementation is
    // bound to that type backs it.
    return newInstance(repositoryProvider.get());
  }

  public static GetLocationSuggestsUC_Factory create(
      Provider<LocationRepository> repositoryProvider) {
    return new GetLocationSuggestsUC_Factory(repositoryProvider);
  }

  public static GetLocationSuggestsUC newInstance(LocationRepository repository) {
    return new GetLocationSuggestsUC(repository);
  }
}
