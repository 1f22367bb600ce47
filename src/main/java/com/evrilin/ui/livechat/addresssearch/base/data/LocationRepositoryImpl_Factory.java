/*
 * Builds LocationRepositoryImpl for Dagger from five dependencies: a Places client, an Android
 * Geocoder, the recent-locations DAO and two coroutine dispatchers. create() and the constructor
 * only store the Providers. get() resolves each Provider at call time and hands the values to
 * newInstance in constructor order. The constructor, create and newInstance all take their
 * arguments in that same order, and callers must match it.
 */
package com.evrilin.ui.livechat.addresssearch.base.data;

import android.location.Geocoder;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<RecentLocationsDao> recentLocationsDaoProvider;

  // The two dispatcher Providers have the same type, so only their position tells them apart.
  // Swapping them in create() or the constructor still compiles, but the repository would then get
  // the API dispatcher for database work and the database dispatcher for API work.
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  private final Provider<CoroutineDispatcher> dbDispatcherProvider;

  public LocationRepositoryImpl_Factory(Provider<PlacesClient> placesClientProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<RecentLocationsDao> recentLocationsDaoProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    this.placesClientProvider = placesClientProvider;
    this.geocoderProvider = geocoderProvider;
    this.recentLocationsDaoProvider = recentLocationsDaoProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
    this.dbDispatcherProvider = dbDispatcherProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Providers are resolved left to right in constructor order on every call, so each call can
    // yield a separate repository.
    return newInstance(placesClientProvider.get(), geocoderProvider.get(), recentLocationsDaoProvider.get(), apiDispatcherProvider.get(), dbDispatcherProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(Provider<PlacesClient> placesClientProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<RecentLocationsDao> recentLocationsDaoProvider,
      Provider<CoroutineDispatcher> apiDispatcherProvider,
      Provider<CoroutineDispatcher> dbDispatcherProvider) {
    return new LocationRepositoryImpl_Factory(placesClientProvider, geocoderProvider, recentLocationsDaoProvider, apiDispatcherProvider, dbDispatcherProvider);
  }

  public static LocationRepositoryImpl newInstance(PlacesClient placesClient, Geocoder geocoder,
      RecentLocationsDao recentLocationsDao, CoroutineDispatcher apiDispatcher,
      CoroutineDispatcher dbDispatcher) {
    return new LocationRepositoryImpl(placesClient, geocoder, recentLocationsDao, apiDispatcher, dbDispatcher);
  }
}
