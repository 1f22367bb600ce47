/*
 * Builds SettingsRepositoryFactoryImpl instances from five providers: the settings REST api, user
 * prefs, the page observer, feature toggles and a coroutine dispatcher. get() resolves every
 * provider in constructor order and passes the values to newInstance, the only constructor call in
 * this file. Nothing is resolved until get() runs, and each call returns a new instance.
 */
package com.evrilin.ui.settings.base2.data;

import com.evrilin.data.api.service.rest.SettingsApi;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.flags.v2.FeatureToggles;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsRepositoryFactoryImpl_Factory implements Factory<SettingsRepositoryFactoryImpl> {
  private final Provider<SettingsApi> settingsApiProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  // Supplies the CoroutineDispatcher passed last to the constructor. Which dispatcher it is
  // depends on the binding behind this provider.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SettingsRepositoryFactoryImpl_Factory(Provider<SettingsApi> settingsApiProvider, Provider<UserPrefs> userPrefsProvider, Provider<ObservePageUC> observePageUCProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.settingsApiProvider = settingsApiProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.observePageUCProvider = observePageUCProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  // Two calls build two instances and make ten provider lookups. Whether the instances share the
  // api or prefs depends on what the providers return.
  @Override
  public SettingsRepositoryFactoryImpl get() {
    return newInstance(settingsApiProvider.get(), userPrefsProvider.get(), observePageUCProvider.get(), featureTogglesProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SettingsRepositoryFactoryImpl_Factory create(Provider<SettingsApi> settingsApiProvider, Provider<UserPrefs> userPrefsProvider, Provider<ObservePageUC> observePageUCProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SettingsRepositoryFactoryImpl_Factory(settingsApiProvider, userPrefsProvider, observePageUCProvider, featureTogglesProvider, coroutineDispatcherProvider);
  }

  // Static entry point for callers that already hold the five values, taken in the constructor's
  // order.
  public static SettingsRepositoryFactoryImpl newInstance(SettingsApi settingsApi, UserPrefs userPrefs, ObservePageUC observePageUC, FeatureToggles featureToggles, CoroutineDispatcher coroutineDispatcher) {
    return new SettingsRepositoryFactoryImpl(settingsApi, userPrefs, observePageUC, featureToggles, coroutineDispatcher);
  }
}
