/*
 * Creates BulkActionsViewModelImpl from the bulk-action use case and analytics; get() reads both
 * providers per call and returns a new object from newInstance. Because every get() gives a fresh
 * instance, two callers share one only if the provider wrapping this factory caches it.
 */
package com.evrilin.ui.audience.bulk.presentation;

import com.evrilin.ui.audience.bulk.domain.BulkActionUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BulkActionsViewModelImpl_Factory implements Factory<BulkActionsViewModelImpl> {
  private final Provider<BulkActionUC> bulkActionsUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public BulkActionsViewModelImpl_Factory(Provider<BulkActionUC> bulkActionsUCProvider, Provider<Analytics> analyticsProvider) {
    this.bulkActionsUCProvider = bulkActionsUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BulkActionsViewModelImpl get() {
    return newInstance(bulkActionsUCProvider.get(), analyticsProvider.get());
  }

  public static BulkActionsViewModelImpl_Factory create(Provider<BulkActionUC> bulkActionsUCProvider, Provider<Analytics> analyticsProvider) {
    return new BulkActionsViewModelImpl_Factory(bulkActionsUCProvider, analyticsProvider);
  }

  // Use case first, analytics second, as in the constructor.
  public static BulkActionsViewModelImpl newInstance(BulkActionUC bulkActionsUC, Analytics analytics) {
    return new BulkActionsViewModelImpl(bulkActionsUC, analytics);
  }
}
