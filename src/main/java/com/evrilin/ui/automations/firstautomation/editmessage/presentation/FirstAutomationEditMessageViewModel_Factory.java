/*
 * Builds FirstAutomationEditMessageViewModel objects by pairing a caller-supplied
 * FirstAutomationEditMessageParams with an Analytics instance from the held provider.
 * FirstAutomationEditMessageViewModel_Factory_Impl calls get(params) whenever it needs a new view
 * model.
 */
package com.evrilin.ui.automations.firstautomation.editmessage.presentation;

import com.mobile.analytics.Analytics;

import javax.inject.Provider;

/**
 * Assisted factory delegate for {@link FirstAutomationEditMessageViewModel}; the
 * {@link FirstAutomationEditMessageParams} argument is supplied per call.
 */
public final class FirstAutomationEditMessageViewModel_Factory {
  private final Provider<Analytics> analyticsProvider;

  public FirstAutomationEditMessageViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The params come from the caller on each call while analytics comes from the provider, so one
   * factory can serve many screens with different params.
   */
  public FirstAutomationEditMessageViewModel get(FirstAutomationEditMessageParams params) {
    return newInstance(params, analyticsProvider.get());
  }

  public static FirstAutomationEditMessageViewModel_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new FirstAutomationEditMessageViewModel_Factory(analyticsProvider);
  }

  public static FirstAutomationEditMessageViewModel newInstance(
      FirstAutomationEditMessageParams params, Analytics analytics) {
    // The argument order here, params then analytics, must match the view model constructor.
    return new FirstAutomationEditMessageViewModel(params, analytics);
  }
}
