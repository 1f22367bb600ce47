/*
 * Builds AudienceViewModel from seven dependencies. get() draws one value from each provider on
 * every call and passes them positionally to newInstance, which calls the constructor, so a new
 * view model is made each time. The bulk-actions helper also comes from a provider, so whether the
 * audience view model gets its own BulkActionsViewModelImpl or a shared one depends on how that
 * provider is bound.
 */
package com.evrilin.ui.audience.base.presentation;

import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.ui.audience.base.domain.CheckAudienceInfoUC;
import com.evrilin.ui.audience.base.domain.LoadAudienceUC;
import com.evrilin.ui.audience.base.domain.LoadSmartSegmentsUC;
import com.evrilin.ui.audience.bulk.presentation.BulkActionsViewModelImpl;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudienceViewModel_Factory implements Factory<AudienceViewModel> {
  // Both load use cases take an AudienceRepository in their constructors.
  private final Provider<LoadAudienceUC> loadAudienceUCProvider;

  private final Provider<LoadSmartSegmentsUC> loadSmartSegmentsUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MarketingAnalytics> marketingAnalyticsProvider;

  // The type is the concrete BulkActionsViewModelImpl, whose constructor takes a BulkActionUC and
  // Analytics.
  private final Provider<BulkActionsViewModelImpl> bulkActionsViewModelProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<CheckAudienceInfoUC> checkAudienceInfoUCProvider;

  public AudienceViewModel_Factory(Provider<LoadAudienceUC> loadAudienceUCProvider, Provider<LoadSmartSegmentsUC> loadSmartSegmentsUCProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider, Provider<BulkActionsViewModelImpl> bulkActionsViewModelProvider, Provider<UserPrefs> prefsProvider, Provider<CheckAudienceInfoUC> checkAudienceInfoUCProvider) {
    this.loadAudienceUCProvider = loadAudienceUCProvider;
    this.loadSmartSegmentsUCProvider = loadSmartSegmentsUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.marketingAnalyticsProvider = marketingAnalyticsProvider;
    this.bulkActionsViewModelProvider = bulkActionsViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.checkAudienceInfoUCProvider = checkAudienceInfoUCProvider;
  }

  @Override
  public AudienceViewModel get() {
    // All seven get() calls run before the constructor, so a provider that throws leaves no
    // half-built view model.
    return newInstance(loadAudienceUCProvider.get(), loadSmartSegmentsUCProvider.get(), analyticsProvider.get(), marketingAnalyticsProvider.get(), bulkActionsViewModelProvider.get(), prefsProvider.get(), checkAudienceInfoUCProvider.get());
  }

  public static AudienceViewModel_Factory create(Provider<LoadAudienceUC> loadAudienceUCProvider, Provider<LoadSmartSegmentsUC> loadSmartSegmentsUCProvider, Provider<Analytics> analyticsProvider, Provider<MarketingAnalytics> marketingAnalyticsProvider, Provider<BulkActionsViewModelImpl> bulkActionsViewModelProvider, Provider<UserPrefs> prefsProvider, Provider<CheckAudienceInfoUC> checkAudienceInfoUCProvider) {
    return new AudienceViewModel_Factory(loadAudienceUCProvider, loadSmartSegmentsUCProvider, analyticsProvider, marketingAnalyticsProvider, bulkActionsViewModelProvider, prefsProvider, checkAudienceInfoUCProvider);
  }

  // Seven arguments of distinct types in a fixed order; adding a constructor parameter means
  // changing this signature, create and get() together.
  public static AudienceViewModel newInstance(LoadAudienceUC loadAudienceUC, LoadSmartSegmentsUC loadSmartSegmentsUC, Analytics analytics, MarketingAnalytics marketingAnalytics, BulkActionsViewModelImpl bulkActionsViewModel, UserPrefs prefs, CheckAudienceInfoUC checkAudienceInfoUC) {
    return new AudienceViewModel(loadAudienceUC, loadSmartSegmentsUC, analytics, marketingAnalytics, bulkActionsViewModel, prefs, checkAudienceInfoUC);
  }
}
