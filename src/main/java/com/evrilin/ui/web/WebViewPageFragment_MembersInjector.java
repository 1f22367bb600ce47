/*
 * Writes six dependencies into a WebViewPageFragment: the view model factory, endpoint provider,
 * token, user agent, web message handler and dev prefs. injectMembers reads each provider once, in
 * that order, and passes the value to a static setter that assigns one field. A provider that
 * throws stops the sequence, leaving the fields before it set and the rest untouched.
 */
package com.evrilin.ui.web;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.data.api.endpoint.ApiEndpointProvider;
import com.evrilin.data.prefs.DevPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewPageFragment_MembersInjector implements MembersInjector<WebViewPageFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProviderProvider;

  /**
   * A provider of a provider: the fragment receives a Provider<String> for the token rather than a
   * string, so it reads the token whenever it calls get instead of once at injection.
   */
  private final Provider<Provider<String>> tokenProvider;

  /**
   * The user agent, by contrast, is a plain String, fixed at injection time.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<WebMessageHandler> webMessageHandlerProvider;

  private final Provider<DevPrefs> devPrefsProvider;

  public WebViewPageFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<Provider<String>> tokenProvider, Provider<String> userAgentProvider, Provider<WebMessageHandler> webMessageHandlerProvider, Provider<DevPrefs> devPrefsProvider) {
    this.factoryProvider = factoryProvider;
    this.apiEndpointProviderProvider = apiEndpointProviderProvider;
    this.tokenProvider = tokenProvider;
    this.userAgentProvider = userAgentProvider;
    this.webMessageHandlerProvider = webMessageHandlerProvider;
    this.devPrefsProvider = devPrefsProvider;
  }

  public static MembersInjector<WebViewPageFragment> create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<ApiEndpointProvider> apiEndpointProviderProvider, Provider<Provider<String>> tokenProvider, Provider<String> userAgentProvider, Provider<WebMessageHandler> webMessageHandlerProvider, Provider<DevPrefs> devPrefsProvider) {
    return new WebViewPageFragment_MembersInjector(factoryProvider, apiEndpointProviderProvider, tokenProvider, userAgentProvider, webMessageHandlerProvider, devPrefsProvider);
  }

  @Override
  public void injectMembers(WebViewPageFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectApiEndpointProvider(instance, apiEndpointProviderProvider.get());
    // tokenProvider.get() yields the inner provider; no token string is read at this point.
    injectToken(instance, tokenProvider.get());
    injectUserAgent(instance, userAgentProvider.get());
    injectWebMessageHandler(instance, webMessageHandlerProvider.get());
    injectDevPrefs(instance, devPrefsProvider.get());
  }

  public static void injectFactory(WebViewPageFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectApiEndpointProvider(WebViewPageFragment instance, ApiEndpointProvider apiEndpointProvider) {
    instance.apiEndpointProvider = apiEndpointProvider;
  }

  public static void injectToken(WebViewPageFragment instance, Provider<String> token) {
    instance.token = token;
  }

  public static void injectUserAgent(WebViewPageFragment instance, String userAgent) {
    instance.userAgent = userAgent;
  }

  public static void injectWebMessageHandler(WebViewPageFragment instance, WebMessageHandler webMessageHandler) {
    instance.webMessageHandler = webMessageHandler;
  }

  public static void injectDevPrefs(WebViewPageFragment instance, DevPrefs devPrefs) {
    instance.devPrefs = devPrefs;
  }
}
