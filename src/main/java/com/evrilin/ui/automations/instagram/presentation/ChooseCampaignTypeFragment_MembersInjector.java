/*
 * Sets the analytics field on an already constructed ChooseCampaignTypeFragment, taking the value
 * from a provider held since construction; injectMembers hands the actual field write to the
 * static injectAnalytics.
 */
package com.evrilin.ui.automations.instagram.presentation;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCampaignTypeFragment_MembersInjector implements MembersInjector<ChooseCampaignTypeFragment> {
    private final Provider<Analytics> analyticsProvider;

    public ChooseCampaignTypeFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ChooseCampaignTypeFragment> create(Provider<Analytics> analyticsProvider) {
        return new ChooseCampaignTypeFragment_MembersInjector(analyticsProvider);
    }

    @Override
    public void injectMembers(ChooseCampaignTypeFragment instance) {
        // Asks the provider on every call, so what each fragment receives depends on how the
        // provider's binding is scoped.
        injectAnalytics(instance, this.analyticsProvider.get());
    }

    public static void injectAnalytics(ChooseCampaignTypeFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
