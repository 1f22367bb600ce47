/*
 * Builds DefaultReplySettingsViewModel from the two default-reply use cases and two analytics
 * objects. The factory stores one provider per dependency. get() resolves all four in constructor
 * order, passes them to newInstance, and returns a new view model each time.
 */
package com.evrilin.ui.automations.defaultreply.trigger.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SetDefaultReplyTypeUC;
import com.evrilin.ui.automations.defaultreply.trigger.domain.SwitchSkipStoryRepliesUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultReplySettingsViewModel_Factory implements Factory<DefaultReplySettingsViewModel> {
  // Supplies the use case that switches skipping of story replies.
  private final Provider<SwitchSkipStoryRepliesUC> switchSkipStoryRepliesUCProvider;

  // Supplies the use case that changes the default-reply type.
  private final Provider<SetDefaultReplyTypeUC> setDefaultReplyTypeUCProvider;

  private final Provider<Analytics> analyticsProvider;

  // Two separate analytics types are injected: Analytics and MarketingAnalytics. Each must have
  // its own binding in the graph.
  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public DefaultReplySettingsViewModel_Factory(Provider<SwitchSkipStoryRepliesUC> switchSkipStoryRepliesUCProvider, Provider<SetDefaultReplyTypeUC> setDefaultReplyTypeUCProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.switchSkipStoryRepliesUCProvider = switchSkipStoryRepliesUCProvider;
    this.setDefaultReplyTypeUCProvider = setDefaultReplyTypeUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  @Override
  public DefaultReplySettingsViewModel get() {
    // Argument order is skip-story use case, reply-type use case, Analytics, MarketingAnalytics.
    // It must match the view model's constructor because newInstance forwards the arguments as
    // they are.
    return newInstance(switchSkipStoryRepliesUCProvider.get(), setDefaultReplyTypeUCProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get());
  }

  public static DefaultReplySettingsViewModel_Factory create(Provider<SwitchSkipStoryRepliesUC> switchSkipStoryRepliesUCProvider, Provider<SetDefaultReplyTypeUC> setDefaultReplyTypeUCProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new DefaultReplySettingsViewModel_Factory(switchSkipStoryRepliesUCProvider, setDefaultReplyTypeUCProvider, analyticsProvider, marketingAnalyticsProvider);
  }

  public static DefaultReplySettingsViewModel newInstance(SwitchSkipStoryRepliesUC switchSkipStoryRepliesUC, SetDefaultReplyTypeUC setDefaultReplyTypeUC, Analytics analytics, MarketingAnalytics marketingAnalytics) {
    return new DefaultReplySettingsViewModel(switchSkipStoryRepliesUC, setDefaultReplyTypeUC, analytics, marketingAnalytics);
  }
}
