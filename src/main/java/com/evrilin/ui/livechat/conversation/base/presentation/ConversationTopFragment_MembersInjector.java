/*
 * Supplies five dependencies to an already constructed ConversationTopFragment by writing its
 * fields directly. The constructor stores one provider per dependency, and create is a static
 * wrapper around it. injectMembers pulls a value from each provider and hands it to the matching
 * static inject method. Those static setters can also be called on their own, for example by code
 * that wants to set a single field with a value of its own.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.push.PushMessageDismisser;
import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationTopFragment_MembersInjector implements MembersInjector<ConversationTopFragment> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    private final Provider<FeatureToggles> featureTogglesProvider;
    private final Provider<UserPrefs> prefsProvider;
    private final Provider<PushMessageDismisser> pushMessageDismisserProvider;

    /**
     * Parameters follow the order that create passes through, which differs from the alphabetical
     * field order; because all five types differ, a swapped argument fails to compile rather than
     * mixing up dependencies.
     */
    public ConversationTopFragment_MembersInjector(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<PushMessageDismisser> pushMessageDismisserProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<Analytics> analyticsProvider) {
        this.prefsProvider = prefsProvider;
        this.factoryProvider = factoryProvider;
        this.pushMessageDismisserProvider = pushMessageDismisserProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ConversationTopFragment> create(Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider, Provider<PushMessageDismisser> pushMessageDismisserProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<Analytics> analyticsProvider) {
        return new ConversationTopFragment_MembersInjector(prefsProvider, factoryProvider, pushMessageDismisserProvider, featureTogglesProvider, analyticsProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ConversationTopFragment instance) {
        // Fields are set in this fixed order, and each provider's get runs just before its own
        // assignment, so if one get throws, the fields after it stay unset.
        injectPrefs(instance, this.prefsProvider.get());
        injectFactory(instance, this.factoryProvider.get());
        injectPushMessageDismisser(instance, this.pushMessageDismisserProvider.get());
        injectFeatureToggles(instance, this.featureTogglesProvider.get());
        injectAnalytics(instance, this.analyticsProvider.get());
    }

    /**
     * Assigning instance.prefs from this class means the fragment's fields must be visible within
     * the package; making any of them private would break the matching static setter here.
     */
    public static void injectPrefs(ConversationTopFragment instance, UserPrefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectFactory(ConversationTopFragment instance, ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }

    public static void injectPushMessageDismisser(ConversationTopFragment instance, PushMessageDismisser pushMessageDismisser) {
        instance.pushMessageDismisser = pushMessageDismisser;
    }

    public static void injectFeatureToggles(ConversationTopFragment instance, FeatureToggles featureToggles) {
        instance.featureToggles = featureToggles;
    }

    public static void injectAnalytics(ConversationTopFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
