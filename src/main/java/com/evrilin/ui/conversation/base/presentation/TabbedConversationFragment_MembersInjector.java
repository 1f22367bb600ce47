/*
 * Fills the analytics tracker field of a TabbedConversationFragment: injectMembers asks the single
 * provider for an AnalyticsTracker and hands it to injectAnalytics, which writes it straight into
 * the fragment's analyticsTracker field.
 */
package com.evrilin.ui.conversation.base.presentation;

import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabbedConversationFragment_MembersInjector implements MembersInjector<TabbedConversationFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public TabbedConversationFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TabbedConversationFragment> create(Provider<AnalyticsTracker> analyticsProvider) {
    return new TabbedConversationFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(TabbedConversationFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so a caller can set the field with a tracker it already holds, without going through
   * the provider.
   */
  public static void injectAnalytics(TabbedConversationFragment instance, AnalyticsTracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
