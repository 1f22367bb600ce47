/*
 * Builds MainViewModel from eight injected values: the WebSocket client, the page selection and
 * observation use cases, the unread conversation count use case, the seen stories context,
 * analytics, feature toggles and the pages observer. get reads each provider once per call in
 * constructor order and hands the values to newInstance, so each call gives a new view model.
 * create wraps the constructor, and newInstance serves callers that already hold all eight.
 */
package com.evrilin.ui.livechat;

import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.domain.usecase.SelectPageUC;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.domain.usecase.observe.ObservePagesUC;
import com.evrilin.domain.usecase.observe.ObserveUnreadConversationCountUC;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.stories.pages.domain.bo.SeenStoriesContext;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<WebSocketClient> webSocketClientProvider;

  private final Provider<SelectPageUC> selectPageUCProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<ObserveUnreadConversationCountUC> observePageUnreadConversationCountUCProvider;

  private final Provider<SeenStoriesContext> seenStoriesContextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  // ObservePagesUC is a different type from ObservePageUC above and has its own provider, placed
  // last to match the constructor.
  private final Provider<ObservePagesUC> observePagesUCProvider;

  // Only stores the eight providers; nothing is fetched until get, so building the factory creates
  // no dependency.
  public MainViewModel_Factory(Provider<WebSocketClient> webSocketClientProvider, Provider<SelectPageUC> selectPageUCProvider, Provider<ObservePageUC> observePageUCProvider, Provider<ObserveUnreadConversationCountUC> observePageUnreadConversationCountUCProvider, Provider<SeenStoriesContext> seenStoriesContextProvider, Provider<Analytics> analyticsProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<ObservePagesUC> observePagesUCProvider) {
    this.webSocketClientProvider = webSocketClientProvider;
    this.selectPageUCProvider = selectPageUCProvider;
    this.observePageUCProvider = observePageUCProvider;
    this.observePageUnreadConversationCountUCProvider = observePageUnreadConversationCountUCProvider;
    this.seenStoriesContextProvider = seenStoriesContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.observePagesUCProvider = observePagesUCProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are evaluated left to right, so the WebSocket client is fetched first and the
    // pages observer last. If any provider throws, the ones after it are never asked and no view
    // model is made.
    return newInstance(webSocketClientProvider.get(), selectPageUCProvider.get(), observePageUCProvider.get(), observePageUnreadConversationCountUCProvider.get(), seenStoriesContextProvider.get(), analyticsProvider.get(), featureTogglesProvider.get(), observePagesUCProvider.get());
  }

  public static MainViewModel_Factory create(Provider<WebSocketClient> webSocketClientProvider, Provider<SelectPageUC> selectPageUCProvider, Provider<ObservePageUC> observePageUCProvider, Provider<ObserveUnreadConversationCountUC> observePageUnreadConversationCountUCProvider, Provider<SeenStoriesContext> seenStoriesContextProvider, Provider<Analytics> analyticsProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<ObservePagesUC> observePagesUCProvider) {
    return new MainViewModel_Factory(webSocketClientProvider, selectPageUCProvider, observePageUCProvider, observePageUnreadConversationCountUCProvider, seenStoriesContextProvider, analyticsProvider, featureTogglesProvider, observePagesUCProvider);
  }

  // All eight parameters have distinct types, so a reordered MainViewModel constructor makes this
  // call fail to compile rather than mix values up.
  public static MainViewModel newInstance(WebSocketClient webSocketClient, SelectPageUC selectPageUC, ObservePageUC observePageUC, ObserveUnreadConversationCountUC observePageUnreadConversationCountUC, SeenStoriesContext seenStoriesContext, Analytics analytics, FeatureToggles featureToggles, ObservePagesUC observePagesUC) {
    return new MainViewModel(webSocketClient, selectPageUC, observePageUC, observePageUnreadConversationCountUC, seenStoriesContext, analytics, featureToggles, observePagesUC);
  }
}
