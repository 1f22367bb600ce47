/*
 * Fills the analytics field of an existing HowToSetUpOtnFragment. injectMembers takes an Analytics
 * from the provider and hands it to injectAnalytics, which assigns it directly.
 */
package com.evrilin.ui.conversation.contenttype.otn;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToSetUpOtnFragment_MembersInjector implements MembersInjector<HowToSetUpOtnFragment> {
  private final Provider<Analytics> analyticsProvider;

  public HowToSetUpOtnFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HowToSetUpOtnFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new HowToSetUpOtnFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(HowToSetUpOtnFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so analytics must stay non-private on the fragment. Calling this
   * again replaces the earlier value.
   */
  public static void injectAnalytics(HowToSetUpOtnFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
