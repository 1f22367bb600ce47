/*
 * Creates AddressSearchConfirmationViewModel instances that mix caller-supplied runtime values
 * with injected services. The location suggestion and page id come from the caller of get, while
 * the LocationRepository and Analytics are pulled from their providers at that moment. Because get
 * takes arguments, this class offers no no-argument provider itself;
 * AddressSearchConfirmationViewModel_Factory_Impl wraps it to expose the
 * AddressSearchConfirmationViewModel.Factory interface.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation;

import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationRepository;
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo;
import com.mobile.analytics.Analytics;

import javax.inject.Provider;

public final class AddressSearchConfirmationViewModel_Factory {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddressSearchConfirmationViewModel_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public AddressSearchConfirmationViewModel get(LocationSuggestionBo locationSuggestion,
      Page.Id pageId) {
    // Both providers are queried on every call, so whether view models share one repository and
    // analytics object depends on how those are bound.
    return newInstance(locationSuggestion, pageId, locationRepositoryProvider.get(), analyticsProvider.get());
  }

  public static AddressSearchConfirmationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new AddressSearchConfirmationViewModel_Factory(locationRepositoryProvider, analyticsProvider);
  }

  /**
   * Runs the constructor only, letting callers supply all four values directly without any
   * provider.
   */
  public static AddressSearchConfirmationViewModel newInstance(
      LocationSuggestionBo locationSuggestion, Page.Id pageId,
      LocationRepository locationRepository, Analytics analytics) {
    return new AddressSearchConfirmationViewModel(locationSuggestion, pageId, locationRepository, analytics);
  }
}
