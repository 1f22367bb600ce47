/*
 * Fills the analytics field of a NorvaTorChooseCampaignFragment after the fragment has been
 * created. injectMembers takes one Analytics from the provider and assigns it through
 * injectAnalytics, which can also be called on its own.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.choosecampaign.presentation;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NorvaTorChooseCampaignFragment_MembersInjector implements MembersInjector<NorvaTorChooseCampaignFragment> {
  private final Provider<Analytics> analyticsProvider;

  public NorvaTorChooseCampaignFragment_MembersInjector(
      Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NorvaTorChooseCampaignFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new NorvaTorChooseCampaignFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(NorvaTorChooseCampaignFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(NorvaTorChooseCampaignFragment instance,
      Analytics analytics) {
    // Writes the field directly, so the fragment's analytics field must be reachable from this
    // package; a null argument is stored as is.
    instance.analytics = analytics;
  }
}
