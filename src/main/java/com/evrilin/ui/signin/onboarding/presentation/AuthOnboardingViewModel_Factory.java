/*
 * Creates AuthOnboardingViewModel on demand: get() reads one Analytics from the provider and
 * passes it to newInstance, which calls the constructor. It implements no Factory interface;
 * AuthOnboardingViewModel_Factory_Impl calls its get() from create().
 */
package com.evrilin.ui.signin.onboarding.presentation;

import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

/**
 * Assisted-inject delegate factory of AuthOnboardingViewModel (its @AssistedInject constructor takes only analytics, no assisted value).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthOnboardingViewModel_Factory {
  private final Provider<Analytics> analyticsProvider;

  public AuthOnboardingViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public AuthOnboardingViewModel get() {
    // Each call builds a new view model.
    return newInstance(analyticsProvider.get());
  }

  public static AuthOnboardingViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new AuthOnboardingViewModel_Factory(analyticsProvider);
  }

  public static AuthOnboardingViewModel newInstance(Analytics analytics) {
    return new AuthOnboardingViewModel(analytics);
  }
}
