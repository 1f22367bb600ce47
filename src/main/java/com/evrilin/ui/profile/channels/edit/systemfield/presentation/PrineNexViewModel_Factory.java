/*
 * Creates PrineNexViewModel from three dependencies: ClearSystemFieldUC, SetSystemFieldUC and
 * Analytics. The factory keeps one provider for each, and get() resolves all three in that order
 * before newInstance calls the constructor, so every request yields a fresh view model while the
 * use cases are only as shared as their own bindings make them.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.presentation;

import com.evrilin.ui.profile.channels.edit.systemfield.domain.ClearSystemFieldUC;
import com.evrilin.ui.profile.channels.edit.systemfield.domain.SetSystemFieldUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrineNexViewModel_Factory implements Factory<PrineNexViewModel> {
  private final Provider<ClearSystemFieldUC> clearSystemFieldUCProvider;

  private final Provider<SetSystemFieldUC> setSystemFieldUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public PrineNexViewModel_Factory(Provider<ClearSystemFieldUC> clearSystemFieldUCProvider, Provider<SetSystemFieldUC> setSystemFieldUCProvider, Provider<Analytics> analyticsProvider) {
    this.clearSystemFieldUCProvider = clearSystemFieldUCProvider;
    this.setSystemFieldUCProvider = setSystemFieldUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PrineNexViewModel get() {
    // The argument order clear, set, analytics must match newInstance and the constructor; the
    // types differ, so a swap would fail to compile.
    return newInstance(clearSystemFieldUCProvider.get(), setSystemFieldUCProvider.get(), analyticsProvider.get());
  }

  public static PrineNexViewModel_Factory create(Provider<ClearSystemFieldUC> clearSystemFieldUCProvider, Provider<SetSystemFieldUC> setSystemFieldUCProvider, Provider<Analytics> analyticsProvider) {
    return new PrineNexViewModel_Factory(clearSystemFieldUCProvider, setSystemFieldUCProvider, analyticsProvider);
  }

  // Takes resolved values, for callers that build the view model without providers.
  public static PrineNexViewModel newInstance(ClearSystemFieldUC clearSystemFieldUC, SetSystemFieldUC setSystemFieldUC, Analytics analytics) {
    return new PrineNexViewModel(clearSystemFieldUC, setSystemFieldUC, analytics);
  }
}
