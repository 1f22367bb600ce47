/*
 * Creates EditKeywordViewModel with its five dependencies: a save use case, a rule-fetch use case,
 * ConfigPrefs, Analytics and MarketingAnalytics. get() resolves every provider on each call and
 * passes the values to newInstance in constructor order, so the factory never holds a view model
 * itself. create and the public constructor both just store the providers. newInstance serves
 * callers that already have each dependency.
 */
package com.evrilin.ui.automations.keywords.edit.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.prefs.ConfigPrefs;
import com.evrilin.ui.automations.keywords.edit.domain.GetKeywordRuleUC;
import com.evrilin.ui.automations.keywords.edit.domain.SaveKeywordUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditKeywordViewModel_Factory implements Factory<EditKeywordViewModel> {
  // Provider for SaveKeywordUC; the view model's constructor receives its value as
  // keywordSaveHolder.
  private final Provider<SaveKeywordUC> keywordSaveHolderProvider;

  private final Provider<GetKeywordRuleUC> keywordFetchProvider;

  // ConfigPrefs reaches the view model under the name featureToggles; this provider is read once
  // per get().
  private final Provider<ConfigPrefs> featureTogglesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  public EditKeywordViewModel_Factory(Provider<SaveKeywordUC> keywordSaveHolderProvider, Provider<GetKeywordRuleUC> keywordFetchProvider, Provider<ConfigPrefs> featureTogglesProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    this.keywordSaveHolderProvider = keywordSaveHolderProvider;
    this.keywordFetchProvider = keywordFetchProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
  }

  @Override
  public EditKeywordViewModel get() {
    // Providers are read in parameter order, so one that throws stops construction before any
    // later provider is read.
    return newInstance(keywordSaveHolderProvider.get(), keywordFetchProvider.get(), featureTogglesProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get());
  }

  public static EditKeywordViewModel_Factory create(Provider<SaveKeywordUC> keywordSaveHolderProvider, Provider<GetKeywordRuleUC> keywordFetchProvider, Provider<ConfigPrefs> featureTogglesProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider) {
    return new EditKeywordViewModel_Factory(keywordSaveHolderProvider, keywordFetchProvider, featureTogglesProvider, analyticsProvider, marketingAnalyticsProvider);
  }

  public static EditKeywordViewModel newInstance(SaveKeywordUC keywordSaveHolder, GetKeywordRuleUC keywordFetch, ConfigPrefs featureToggles, Analytics analytics, MarketingAnalytics marketingAnalytics) {
    return new EditKeywordViewModel(keywordSaveHolder, keywordFetch, featureToggles, analytics, marketingAnalytics);
  }
}
