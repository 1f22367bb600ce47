/*
 * Gives a HowToConnectTelegramFragment its analytics field, taking the value from the single
 * provider the injector holds.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HowToConnectTelegramFragment_MembersInjector implements MembersInjector<HowToConnectTelegramFragment> {
  private final Provider<Analytics> analyticsProvider;

  public HowToConnectTelegramFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HowToConnectTelegramFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new HowToConnectTelegramFragment_MembersInjector(analyticsProvider);
  }

  // The provider is read on every call, so injecting the same fragment twice replaces analytics
  // with whatever the provider returns the second time. injectAnalytics sets the field directly
  // when no provider is wanted.
  @Override
  public void injectMembers(HowToConnectTelegramFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(HowToConnectTelegramFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
