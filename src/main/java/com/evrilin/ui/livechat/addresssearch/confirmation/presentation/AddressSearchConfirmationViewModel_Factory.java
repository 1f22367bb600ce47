/*
 * Builds AddressSearchConfirmationViewModel by combining an AddressSearchConfirmationParams
 * supplied by the caller with the LocationRepository and Analytics taken from Providers. It does
 * not implement Dagger's Factory interface because get needs the params argument.
 * AddressSearchConfirmationViewModel_Factory_Impl wraps it to expose the one-argument create.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation;

import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddressSearchConfirmationViewModel_Factory {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddressSearchConfirmationViewModel_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public AddressSearchConfirmationViewModel get(AddressSearchConfirmationParams params) {
    // Both Providers are resolved on each call, so every call builds a separate view model for the
    // params it is given.
    return newInstance(params, locationRepositoryProvider.get(), analyticsProvider.get());
  }

  public static AddressSearchConfirmationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new AddressSearchConfirmationViewModel_Factory(locationRepositoryProvider, analyticsProvider);
  }

  // The argument order matches the view model constructor: params first, then repository, then
  // analytics.
  public static AddressSearchConfirmationViewModel newInstance(AddressSearchConfirmationParams params,
      LocationRepository locationRepository, Analytics analytics) {
    return new AddressSearchConfirmationViewModel(params, locationRepository, analytics);
  }
}
