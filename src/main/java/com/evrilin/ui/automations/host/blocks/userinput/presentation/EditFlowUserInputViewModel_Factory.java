/*
 * Produces EditFlowUserInputViewModel objects. Each get() call draws Analytics from its provider
 * and builds a new view model through newInstance, so the factory itself caches nothing. create is
 * a plain constructor wrapper for wiring code that holds only the provider.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation;

import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditFlowUserInputViewModel_Factory implements Factory<EditFlowUserInputViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public EditFlowUserInputViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditFlowUserInputViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static EditFlowUserInputViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new EditFlowUserInputViewModel_Factory(analyticsProvider);
  }

  public static EditFlowUserInputViewModel newInstance(Analytics analytics) {
    return new EditFlowUserInputViewModel(analytics);
  }
}
