/*
 * Adapts AuthOnboardingViewModel_Factory to the view model's Factory interface: create() forwards
 * to the delegate's get(), so each call yields a new view model. Both static methods wrap one new
 * adapter in InstanceFactory, typed once as javax.inject.Provider and once as Dagger's own
 * Provider, so every read of the returned provider hands out that same adapter.
 */
package com.evrilin.ui.signin.onboarding.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The AuthOnboardingViewModel.Factory (@AssistedFactory, create()) the graph hands to AuthOnboardingFragment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthOnboardingViewModel_Factory_Impl implements AuthOnboardingViewModel.Factory {
  private final AuthOnboardingViewModel_Factory delegateFactory;

  AuthOnboardingViewModel_Factory_Impl(AuthOnboardingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthOnboardingViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<AuthOnboardingViewModel.Factory> create(AuthOnboardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AuthOnboardingViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AuthOnboardingViewModel.Factory> createFactoryProvider(
      AuthOnboardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AuthOnboardingViewModel_Factory_Impl(delegateFactory));
  }
}
