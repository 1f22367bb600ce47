/*
 * Gives a HowToConnectWhatsAppFragment its analytics field, using the only provider this injector
 * keeps.
 */
package com.evrilin.ui.signin.connect.base.presentation;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HowToConnectWhatsAppFragment_MembersInjector implements MembersInjector<HowToConnectWhatsAppFragment> {
  private final Provider<Analytics> analyticsProvider;

  public HowToConnectWhatsAppFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HowToConnectWhatsAppFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new HowToConnectWhatsAppFragment_MembersInjector(analyticsProvider);
  }

  // Each call asks the provider again and overwrites the field, so a repeated injection leaves the
  // latest provided value in place. Callers that already hold an Analytics can skip the provider
  // by calling injectAnalytics.
  @Override
  public void injectMembers(HowToConnectWhatsAppFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(HowToConnectWhatsAppFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
