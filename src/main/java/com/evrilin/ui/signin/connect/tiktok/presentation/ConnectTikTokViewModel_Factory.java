/*
 * Builds ConnectTikTokViewModel objects from one call-time value, the ConnectTikTokParams, and
 * four graph values: the TikTok connect repository, the pages repository, analytics and the OAuth
 * result holder. get takes the params, reads each provider once and passes all five values to
 * newInstance, which calls the constructor. Unlike the Instagram and Facebook view model
 * factories, it takes no sign-in delegate factory. ConnectTikTokViewModel_Factory_Impl adapts it
 * to the view model's Factory interface.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation;

import com.evrilin.data.repository.pages.PagesRepository;
import com.evrilin.ui.signin.connect.tiktok.domain.ConnectTikTokRepository;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectTikTokViewModel_Factory {
  private final Provider<ConnectTikTokRepository> connectTikTokRepositoryProvider;

  private final Provider<PagesRepository> pagesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider;

  public ConnectTikTokViewModel_Factory(Provider<ConnectTikTokRepository> connectTikTokRepositoryProvider, Provider<PagesRepository> pagesRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider) {
    this.connectTikTokRepositoryProvider = connectTikTokRepositoryProvider;
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.tikTokOAuthResultHolderProvider = tikTokOAuthResultHolderProvider;
  }

  public ConnectTikTokViewModel get(ConnectTikTokParams params) {
    // In this constructor the pages repository comes before analytics, which is not the order the
    // Instagram factory uses. Each call builds a new view model.
    return newInstance(params, connectTikTokRepositoryProvider.get(), pagesRepositoryProvider.get(), analyticsProvider.get(), tikTokOAuthResultHolderProvider.get());
  }

  public static ConnectTikTokViewModel_Factory create(Provider<ConnectTikTokRepository> connectTikTokRepositoryProvider, Provider<PagesRepository> pagesRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<TikTokOAuthResultHolder> tikTokOAuthResultHolderProvider) {
    return new ConnectTikTokViewModel_Factory(connectTikTokRepositoryProvider, pagesRepositoryProvider, analyticsProvider, tikTokOAuthResultHolderProvider);
  }

  // This method is static, so the constructor can be called with values already in hand. The five
  // arguments must keep the constructor's order.
  public static ConnectTikTokViewModel newInstance(ConnectTikTokParams params, ConnectTikTokRepository connectTikTokRepository, PagesRepository pagesRepository, Analytics analytics, TikTokOAuthResultHolder tikTokOAuthResultHolder) {
    return new ConnectTikTokViewModel(params, connectTikTokRepository, pagesRepository, analytics, tikTokOAuthResultHolder);
  }
}
