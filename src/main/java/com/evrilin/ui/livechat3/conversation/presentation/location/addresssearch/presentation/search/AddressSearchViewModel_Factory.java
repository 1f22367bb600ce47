/*
 * Builds AddressSearchViewModel instances from a page id given at call time plus a
 * LocationRepository and Analytics pulled from their providers. get combines the two sources and
 * calls newInstance, which only runs the constructor; AddressSearchViewModel_Factory_Impl wraps
 * this class to serve the AddressSearchViewModel.Factory interface.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.search;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationRepository;
import com.mobile.analytics.Analytics;

import javax.inject.Provider;

public final class AddressSearchViewModel_Factory {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddressSearchViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public AddressSearchViewModel get(Page.Id pageId) {
    // Providers are read on every get, so sharing of the repository and analytics between view
    // models follows their bindings.
    return newInstance(pageId, locationRepositoryProvider.get(), analyticsProvider.get());
  }

  public static AddressSearchViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new AddressSearchViewModel_Factory(locationRepositoryProvider, analyticsProvider);
  }

  public static AddressSearchViewModel newInstance(Page.Id pageId,
      LocationRepository locationRepository, Analytics analytics) {
    return new AddressSearchViewModel(pageId, locationRepository, analytics);
  }
}
