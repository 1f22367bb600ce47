/*
 * Builds AddressSearchViewModel for a page id given at run time. It adds the approximate location
 * repository, the location repository, the location suggestions use case and analytics from
 * providers. It has no argument-free get, so it does not implement Factory; callers pass the page
 * id to get.
 */
package com.evrilin.ui.livechat.addresssearch.search.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.addresssearch.base.domain.ApproximateLocationRepository;
import com.evrilin.ui.livechat.addresssearch.base.domain.GetLocationSuggestsUC;
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressSearchViewModel_Factory {
  // The ApproximateLocationRepository and the LocationRepository are separate types, each injected
  // through its own provider.
  private final Provider<ApproximateLocationRepository> approximateLocationRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GetLocationSuggestsUC> getLocationSuggestsUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddressSearchViewModel_Factory(Provider<ApproximateLocationRepository> approximateLocationRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<GetLocationSuggestsUC> getLocationSuggestsUCProvider, Provider<Analytics> analyticsProvider) {
    this.approximateLocationRepositoryProvider = approximateLocationRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.getLocationSuggestsUCProvider = getLocationSuggestsUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // The page id goes first, then the four provider values in constructor order. Calling get with
  // two different page ids gives two view models that each keep their own id.
  public AddressSearchViewModel get(Page.Id pageId) {
    return newInstance(pageId, approximateLocationRepositoryProvider.get(), locationRepositoryProvider.get(), getLocationSuggestsUCProvider.get(), analyticsProvider.get());
  }

  public static AddressSearchViewModel_Factory create(Provider<ApproximateLocationRepository> approximateLocationRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<GetLocationSuggestsUC> getLocationSuggestsUCProvider, Provider<Analytics> analyticsProvider) {
    return new AddressSearchViewModel_Factory(approximateLocationRepositoryProvider, locationRepositoryProvider, getLocationSuggestsUCProvider, analyticsProvider);
  }

  // Lets callers that already hold every dependency build the view model without the providers.
  public static AddressSearchViewModel newInstance(Page.Id pageId, ApproximateLocationRepository approximateLocationRepository, LocationRepository locationRepository, GetLocationSuggestsUC getLocationSuggestsUC, Analytics analytics) {
    return new AddressSearchViewModel(pageId, approximateLocationRepository, locationRepository, getLocationSuggestsUC, analytics);
  }
}
