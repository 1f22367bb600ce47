/*
 * Builds a LiveChatSettingsViewModel for one page. The caller passes the Page.Id, and get(pageId)
 * pulls ObservePageUC, ChangeLcBehaviorUC and Analytics from their providers at call time before
 * calling newInstance. create only wraps the three providers, and
 * LiveChatSettingsViewModel_Factory_Impl forwards its create(pageId) to get. Because the
 * dependencies are read on each call, view models built for different page ids each get whatever
 * the providers return at that time.
 */
package com.evrilin.ui.settings.livechat.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.settings.livechat.domain.uc.ChangeLcBehaviorUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveChatSettingsViewModel_Factory {
  private final Provider<ObservePageUC> observePageUCProvider;

  private final Provider<ChangeLcBehaviorUC> changeLcBehaviorUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public LiveChatSettingsViewModel_Factory(Provider<ObservePageUC> observePageUCProvider, Provider<ChangeLcBehaviorUC> changeLcBehaviorUCProvider, Provider<Analytics> analyticsProvider) {
    this.observePageUCProvider = observePageUCProvider;
    this.changeLcBehaviorUCProvider = changeLcBehaviorUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public LiveChatSettingsViewModel get(Page.Id pageId) {
    return newInstance(pageId, observePageUCProvider.get(), changeLcBehaviorUCProvider.get(), analyticsProvider.get());
  }

  public static LiveChatSettingsViewModel_Factory create(Provider<ObservePageUC> observePageUCProvider, Provider<ChangeLcBehaviorUC> changeLcBehaviorUCProvider, Provider<Analytics> analyticsProvider) {
    return new LiveChatSettingsViewModel_Factory(observePageUCProvider, changeLcBehaviorUCProvider, analyticsProvider);
  }

  // pageId is passed through unchanged as the first constructor argument and is not kept in this
  // factory.
  public static LiveChatSettingsViewModel newInstance(Page.Id pageId, ObservePageUC observePageUC, ChangeLcBehaviorUC changeLcBehaviorUC, Analytics analytics) {
    return new LiveChatSettingsViewModel(pageId, observePageUC, changeLcBehaviorUC, analytics);
  }
}
