/*
 * Builds LocationRepositoryImpl from two dependencies, an ApproximateUserLocationRepository and a
 * Places SDK PlacesClient. get resolves both providers and passes them to newInstance, which runs
 * the constructor. The approximate repository is requested by its interface type, so the binding
 * decides which implementation is supplied.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.base.data;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.ApproximateUserLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  /**
   * Typed by interface rather than implementation, so swapping the bound class needs no change
   * here.
   */
  private final Provider<ApproximateUserLocationRepository> approximateUserLocationRepositoryProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public LocationRepositoryImpl_Factory(
      Provider<ApproximateUserLocationRepository> approximateUserLocationRepositoryProvider,
      Provider<PlacesClient> placesClientProvider) {
    this.approximateUserLocationRepositoryProvider = approximateUserLocationRepositoryProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Both providers are read on each call and a fresh LocationRepositoryImpl is returned; the
    // approximate repository is resolved before the PlacesClient, matching the constructor's
    // parameter order.
    return newInstance(approximateUserLocationRepositoryProvider.get(), placesClientProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<ApproximateUserLocationRepository> approximateUserLocationRepositoryProvider,
      Provider<PlacesClient> placesClientProvider) {
    return new LocationRepositoryImpl_Factory(approximateUserLocationRepositoryProvider, placesClientProvider);
  }

  public static LocationRepositoryImpl newInstance(
      ApproximateUserLocationRepository approximateUserLocationRepository,
      PlacesClient placesClient) {
    return new LocationRepositoryImpl(approximateUserLocationRepository, placesClient);
  }
}
