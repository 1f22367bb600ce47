/*
 * Builds LiveChatViewModel instances from six dependencies. These are a WebSocketClient, use cases
 * for selecting a page, observing one page and observing the page list, a permissions-refresh use
 * case, and Analytics. The constructor and create only store the providers. get queries each one
 * once per call and passes the results to newInstance, which forwards them to the view model's
 * constructor.
 */
package com.evrilin.ui.livechat;

import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.domain.usecase.RefreshPermissionsUC;
import com.evrilin.domain.usecase.SelectPageUC;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObservePagesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveChatViewModel_Factory implements Factory<LiveChatViewModel> {
  private final Provider<WebSocketClient> webSocketClientProvider;

  private final Provider<SelectPageUC> selectPageUCProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<ObservePagesUC> observePagesUCProvider;

  private final Provider<RefreshPermissionsUC> refreshPermissionsUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public LiveChatViewModel_Factory(Provider<WebSocketClient> webSocketClientProvider,
      Provider<SelectPageUC> selectPageUCProvider,
      Provider<ObservePageUC> observePageUCProvider,
      Provider<ObservePagesUC> observePagesUCProvider,
      Provider<RefreshPermissionsUC> refreshPermissionsUCProvider,
      Provider<Analytics> analyticsProvider) {
    this.webSocketClientProvider = webSocketClientProvider;
    this.selectPageUCProvider = selectPageUCProvider;
    this.observePageUCProvider = observePageUCProvider;
    this.observePagesUCProvider = observePagesUCProvider;
    this.refreshPermissionsUCProvider = refreshPermissionsUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LiveChatViewModel get() {
    // The providers are called left to right in constructor parameter order, web socket client
    // first and analytics last. That is the order in which dependencies are obtained for each new
    // view model.
    return newInstance(webSocketClientProvider.get(), selectPageUCProvider.get(), observePageUCProvider.get(), observePagesUCProvider.get(), refreshPermissionsUCProvider.get(), analyticsProvider.get());
  }

  public static LiveChatViewModel_Factory create(
      Provider<WebSocketClient> webSocketClientProvider,
      Provider<SelectPageUC> selectPageUCProvider,
      Provider<ObservePageUC> observePageUCProvider,
      Provider<ObservePagesUC> observePagesUCProvider,
      Provider<RefreshPermissionsUC> refreshPermissionsUCProvider,
      Provider<Analytics> analyticsProvider) {
    return new LiveChatViewModel_Factory(webSocketClientProvider, selectPageUCProvider, observePageUCProvider, observePagesUCProvider, refreshPermissionsUCProvider, analyticsProvider);
  }

  /**
   * ObservePageUC and ObservePagesUC are separate types, so passing one where the other is
   * expected fails to compile instead of quietly swapping their roles.
   */
  public static LiveChatViewModel newInstance(WebSocketClient webSocketClient,
      SelectPageUC selectPageUC, ObservePageUC observePageUC, ObservePagesUC observePagesUC,
      RefreshPermissionsUC refreshPermissionsUC, Analytics analytics) {
    return new LiveChatViewModel(webSocketClient, selectPageUC, observePageUC, observePagesUC, refreshPermissionsUC, analytics);
  }
}
