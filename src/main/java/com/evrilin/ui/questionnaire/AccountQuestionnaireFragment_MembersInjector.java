/*
 * Sets an AccountQuestionnaireFragment's analytics field from one provider. injectMembers asks the
 * provider for a tracker on every call and passes it to the static injectAnalytics. That setter
 * assigns the field directly and can also be called alone with a tracker already built.
 */
package com.evrilin.ui.questionnaire;

import com.mobile.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountQuestionnaireFragment_MembersInjector implements MembersInjector<AccountQuestionnaireFragment> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public AccountQuestionnaireFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AccountQuestionnaireFragment> create(Provider<AnalyticsTracker> analyticsProvider) {
    return new AccountQuestionnaireFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(AccountQuestionnaireFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(AccountQuestionnaireFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
