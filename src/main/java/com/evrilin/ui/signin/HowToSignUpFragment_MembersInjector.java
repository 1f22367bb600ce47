/*
 * Injects the analytics field of a HowToSignUpFragment under Dagger's MembersInjector contract.
 * injectMembers asks the provider for one value per call and writes it through the static
 * injectAnalytics, which callers can also use directly. A null fragment fails at that assignment
 * with a NullPointerException.
 */
package com.evrilin.ui.signin;

import com.mobile.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToSignUpFragment_MembersInjector implements MembersInjector<HowToSignUpFragment> {
  private final Provider<Analytics> analyticsProvider;

  public HowToSignUpFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HowToSignUpFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new HowToSignUpFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(HowToSignUpFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(HowToSignUpFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
