/*
 * Builds a NotificationsSettingsViewModel for one page from a Page.Id that the caller gives and
 * five dependencies drawn from providers. get(pageId) calls every provider at call time and passes
 * the results, with pageId first, to newInstance. newInstance is the only place the constructor is
 * called. create only wraps the providers, and NotificationsSettingsViewModel_Factory_Impl
 * forwards its create(pageId) here.
 */
package com.evrilin.ui.settings.notification.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.observe.ObservePageUC;
import com.evrilin.ui.settings.notification.domain.uc.UpdatePushNotificationSettingsUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsSettingsViewModel_Factory {
  // CheckAppNotifications comes from this same package, so it needs no import, unlike the other
  // four dependency types.
  private final Provider<CheckAppNotifications> checkAppNotificationsProvider;

  private final Provider<UpdatePushNotificationSettingsUC> updatePushNotificationSettingsUCProvider;

  // Both Analytics and MarketingAnalytics are held, and each goes to its own constructor slot,
  // analytics before marketingAnalytics.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  private final Provider<ObservePageUC> observePageUCProvider;

  public NotificationsSettingsViewModel_Factory(Provider<CheckAppNotifications> checkAppNotificationsProvider, Provider<UpdatePushNotificationSettingsUC> updatePushNotificationSettingsUCProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider, Provider<ObservePageUC> observePageUCProvider) {
    this.checkAppNotificationsProvider = checkAppNotificationsProvider;
    this.updatePushNotificationSettingsUCProvider = updatePushNotificationSettingsUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
    this.observePageUCProvider = observePageUCProvider;
  }

  // Providers are called in constructor order: CheckAppNotifications, the update use case,
  // Analytics, MarketingAnalytics, then ObservePageUC. A provider that throws stops the build
  // before any later provider is called.
  public NotificationsSettingsViewModel get(Page.Id pageId) {
    return newInstance(pageId, checkAppNotificationsProvider.get(), updatePushNotificationSettingsUCProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get(), observePageUCProvider.get());
  }

  public static NotificationsSettingsViewModel_Factory create(Provider<CheckAppNotifications> checkAppNotificationsProvider, Provider<UpdatePushNotificationSettingsUC> updatePushNotificationSettingsUCProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider, Provider<ObservePageUC> observePageUCProvider) {
    return new NotificationsSettingsViewModel_Factory(checkAppNotificationsProvider, updatePushNotificationSettingsUCProvider, analyticsProvider, marketingAnalyticsProvider, observePageUCProvider);
  }

  public static NotificationsSettingsViewModel newInstance(Page.Id pageId, CheckAppNotifications checkAppNotifications, UpdatePushNotificationSettingsUC updatePushNotificationSettingsUC, Analytics analytics, MarketingAnalytics marketingAnalytics, ObservePageUC observePageUC) {
    return new NotificationsSettingsViewModel(pageId, checkAppNotifications, updatePushNotificationSettingsUC, analytics, marketingAnalytics, observePageUC);
  }
}
