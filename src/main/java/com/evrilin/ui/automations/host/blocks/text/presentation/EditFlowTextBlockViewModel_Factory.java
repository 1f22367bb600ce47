/*
 * Creates EditFlowTextBlockViewModel with its Analytics dependency. get() reads analyticsProvider
 * afresh on each call, so whether two view models share one Analytics object depends only on how
 * that provider is bound. newInstance skips the provider for callers that already hold the value.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation;

import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditFlowTextBlockViewModel_Factory implements Factory<EditFlowTextBlockViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public EditFlowTextBlockViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditFlowTextBlockViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static EditFlowTextBlockViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new EditFlowTextBlockViewModel_Factory(analyticsProvider);
  }

  public static EditFlowTextBlockViewModel newInstance(Analytics analytics) {
    return new EditFlowTextBlockViewModel(analytics);
  }
}
