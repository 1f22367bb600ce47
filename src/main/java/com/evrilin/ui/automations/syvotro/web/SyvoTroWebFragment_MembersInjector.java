/*
 * Fills the injectable fields of a SyvoTroWebFragment. injectMembers first hands six values to the
 * static setters of WebViewPageFragment_MembersInjector, then sets the three fields declared for
 * this fragment through its own static setters. All nine dependencies arrive as providers in the
 * constructor; eight are resolved once per injection, while the token is handed over as the
 * provider itself.
 */
package com.evrilin.ui.automations.syvotro.web;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.common.navigation.result.NavigationResultStore;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.prefs.DevPrefs;
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStore;
import com.evrilin.ui.web.WebMessageHandler;
import com.evrilin.ui.web.WebViewPageFragment_MembersInjector;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SyvoTroWebFragment_MembersInjector implements MembersInjector<SyvoTroWebFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  /**
   * Token and user agent are both plain String providers, told apart only by their position in the
   * constructor, so swapping the two arguments would still compile and inject the wrong values.
   */
  private final Provider<String> tokenProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<WebMessageHandler> webMessageHandlerProvider;

  private final Provider<DevPrefs> devPrefsProvider;

  private final Provider<NavigationResultStore> navigationResultStoreProvider;

  private final Provider<AutomationsLocalDataStore> automationsLocalStoreProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Arguments are stored unresolved; nothing is fetched from any provider until injectMembers
   * runs.
   */
  public SyvoTroWebFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider, Provider<String> tokenProvider,
      Provider<String> userAgentProvider, Provider<WebMessageHandler> webMessageHandlerProvider,
      Provider<DevPrefs> devPrefsProvider,
      Provider<NavigationResultStore> navigationResultStoreProvider,
      Provider<AutomationsLocalDataStore> automationsLocalStoreProvider,
      Provider<Analytics> analyticsProvider) {
    this.factoryProvider = factoryProvider;
    this.apiEndpointProvider = apiEndpointProvider;
    this.tokenProvider = tokenProvider;
    this.userAgentProvider = userAgentProvider;
    this.webMessageHandlerProvider = webMessageHandlerProvider;
    this.devPrefsProvider = devPrefsProvider;
    this.navigationResultStoreProvider = navigationResultStoreProvider;
    this.automationsLocalStoreProvider = automationsLocalStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SyvoTroWebFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider, Provider<String> tokenProvider,
      Provider<String> userAgentProvider, Provider<WebMessageHandler> webMessageHandlerProvider,
      Provider<DevPrefs> devPrefsProvider,
      Provider<NavigationResultStore> navigationResultStoreProvider,
      Provider<AutomationsLocalDataStore> automationsLocalStoreProvider,
      Provider<Analytics> analyticsProvider) {
    return new SyvoTroWebFragment_MembersInjector(factoryProvider, apiEndpointProvider, tokenProvider, userAgentProvider, webMessageHandlerProvider, devPrefsProvider, navigationResultStoreProvider, automationsLocalStoreProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SyvoTroWebFragment instance) {
    // The six setters from WebViewPageFragment_MembersInjector run before the three
    // fragment-specific ones; every provider except the token's is queried exactly once per
    // injection.
    WebViewPageFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    WebViewPageFragment_MembersInjector.injectApiEndpointProvider(instance, apiEndpointProvider.get());
    // The token provider is passed through unresolved, so the fragment can read the token when it
    // needs it instead of receiving a value fixed at injection time.
    WebViewPageFragment_MembersInjector.injectToken(instance, tokenProvider);
    WebViewPageFragment_MembersInjector.injectUserAgent(instance, userAgentProvider.get());
    WebViewPageFragment_MembersInjector.injectWebMessageHandler(instance, webMessageHandlerProvider.get());
    WebViewPageFragment_MembersInjector.injectDevPrefs(instance, devPrefsProvider.get());
    injectNavigationResultStore(instance, navigationResultStoreProvider.get());
    injectAutomationsLocalStore(instance, automationsLocalStoreProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each of these three setters writes a field directly on the fragment, so those fields must stay
   * non-private and reachable from this package.
   */
  public static void injectNavigationResultStore(SyvoTroWebFragment instance,
      NavigationResultStore navigationResultStore) {
    instance.navigationResultStore = navigationResultStore;
  }

  public static void injectAutomationsLocalStore(SyvoTroWebFragment instance,
      AutomationsLocalDataStore automationsLocalStore) {
    instance.automationsLocalStore = automationsLocalStore;
  }

  public static void injectAnalytics(SyvoTroWebFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
