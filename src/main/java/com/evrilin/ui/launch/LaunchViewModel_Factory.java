/*
 * Builds LaunchViewModel from a first-install flag given at run time plus four injected values:
 * the AppScopeNavigator factory, app prefs, analytics and the IP address provider.
 * LaunchViewModel_Factory_Impl calls get with the flag. get reads every provider afresh, so each
 * call yields a new view model.
 */
package com.evrilin.ui.launch;

import com.evrilin.analytics.IpAddressProvider;
import com.evrilin.data.prefs.AppPrefs;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LaunchViewModel_Factory {
  // A navigator factory rather than a navigator, since each AppScopeNavigator needs a
  // CoroutineScope passed to create at run time.
  private final Provider<AppScopeNavigator.Factory> launchNavigatorFactoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<IpAddressProvider> ipAddressProviderProvider;

  public LaunchViewModel_Factory(Provider<AppScopeNavigator.Factory> launchNavigatorFactoryProvider, Provider<AppPrefs> appPrefsProvider, Provider<Analytics> analyticsProvider, Provider<IpAddressProvider> ipAddressProviderProvider) {
    this.launchNavigatorFactoryProvider = launchNavigatorFactoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.ipAddressProviderProvider = ipAddressProviderProvider;
  }

  // The flag goes first, then the provider values in the constructor's order; for example,
  // get(true) and get(false) give two separate view models.
  public LaunchViewModel get(boolean isFirstInstall) {
    return newInstance(isFirstInstall, launchNavigatorFactoryProvider.get(), appPrefsProvider.get(), analyticsProvider.get(), ipAddressProviderProvider.get());
  }

  public static LaunchViewModel_Factory create(Provider<AppScopeNavigator.Factory> launchNavigatorFactoryProvider, Provider<AppPrefs> appPrefsProvider, Provider<Analytics> analyticsProvider, Provider<IpAddressProvider> ipAddressProviderProvider) {
    return new LaunchViewModel_Factory(launchNavigatorFactoryProvider, appPrefsProvider, analyticsProvider, ipAddressProviderProvider);
  }

  public static LaunchViewModel newInstance(boolean isFirstInstall, AppScopeNavigator.Factory launchNavigatorFactory, AppPrefs appPrefs, Analytics analytics, IpAddressProvider ipAddressProvider) {
    return new LaunchViewModel(isFirstInstall, launchNavigatorFactory, appPrefs, analytics, ipAddressProvider);
  }
}
