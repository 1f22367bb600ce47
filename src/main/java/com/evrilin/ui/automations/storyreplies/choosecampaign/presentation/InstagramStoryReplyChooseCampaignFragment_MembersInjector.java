/*
 * Sets the analytics tracker on an InstagramStoryReplyChooseCampaignFragment that already exists.
 * injectMembers takes one value from the provider and hands it to injectAnalytics, which writes
 * the fragment's field directly.
 */
package com.evrilin.ui.automations.storyreplies.choosecampaign.presentation;

import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstagramStoryReplyChooseCampaignFragment_MembersInjector implements MembersInjector<InstagramStoryReplyChooseCampaignFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public InstagramStoryReplyChooseCampaignFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<InstagramStoryReplyChooseCampaignFragment> create(Provider<AnalyticsTracker> analyticsProvider) {
    return new InstagramStoryReplyChooseCampaignFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(InstagramStoryReplyChooseCampaignFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * This setter is static, so a caller can set the tracker without a provider. The field is
   * assigned from another class, so it can't be private.
   */
  public static void injectAnalytics(InstagramStoryReplyChooseCampaignFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
