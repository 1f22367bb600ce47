/*
 * Builds AddressSearchViewModel instances whose page id is given at call time, while the other
 * four dependencies come from providers. The constructor or create only stores the providers.
 * get(pageId) asks each provider for a value in a fixed order and passes them, with the page id,
 * to newInstance, which only calls the view-model constructor. This class has no no-argument get;
 * AddressSearchViewModel_Factory_Impl adapts it to the AddressSearchViewModel.Factory interface.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat3.addresssearch.base.domain.ApproximateLocationRepository;
import com.evrilin.ui.livechat3.addresssearch.base.domain.GetLocationSuggestsUC;
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationRepository;
import com.mobile.analytics.Analytics;

import javax.inject.Provider;

public final class AddressSearchViewModel_Factory {
  private final Provider<ApproximateLocationRepository> approximateLocationRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GetLocationSuggestsUC> getLocationSuggestsUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddressSearchViewModel_Factory(
      Provider<ApproximateLocationRepository> approximateLocationRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetLocationSuggestsUC> getLocationSuggestsUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.approximateLocationRepositoryProvider = approximateLocationRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.getLocationSuggestsUCProvider = getLocationSuggestsUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call asks all four providers again, so whether view models share a repository, use case
   * or analytics instance depends on how each provider is scoped; pageId is passed through
   * untouched.
   */
  public AddressSearchViewModel get(Page.Id pageId) {
    return newInstance(pageId, approximateLocationRepositoryProvider.get(), locationRepositoryProvider.get(), getLocationSuggestsUCProvider.get(), analyticsProvider.get());
  }

  public static AddressSearchViewModel_Factory create(
      Provider<ApproximateLocationRepository> approximateLocationRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GetLocationSuggestsUC> getLocationSuggestsUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new AddressSearchViewModel_Factory(approximateLocationRepositoryProvider, locationRepositoryProvider, getLocationSuggestsUCProvider, analyticsProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can skip the providers; the argument
   * order must match the AddressSearchViewModel constructor.
   */
  public static AddressSearchViewModel newInstance(Page.Id pageId,
      ApproximateLocationRepository approximateLocationRepository,
      LocationRepository locationRepository, GetLocationSuggestsUC getLocationSuggestsUC,
      Analytics analytics) {
    return new AddressSearchViewModel(pageId, approximateLocationRepository, locationRepository, getLocationSuggestsUC, analytics);
  }
}
