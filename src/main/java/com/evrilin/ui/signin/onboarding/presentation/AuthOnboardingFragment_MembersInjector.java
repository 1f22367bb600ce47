/*
 * Holds a provider of the onboarding view model's assisted factory and writes one value from it
 * into the fragment's factory field each time injectMembers runs.
 */
package com.evrilin.ui.signin.onboarding.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the fragment's factory (AuthOnboardingViewModel.Factory) after the fragment is constructed; onAttach injects it before the lazy view model reads it.
 */
public final class AuthOnboardingFragment_MembersInjector implements MembersInjector<AuthOnboardingFragment> {
  private final Provider<AuthOnboardingViewModel.Factory> factoryProvider;

  public AuthOnboardingFragment_MembersInjector(Provider<AuthOnboardingViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AuthOnboardingFragment> create(
      Provider<AuthOnboardingViewModel.Factory> factoryProvider) {
    return new AuthOnboardingFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AuthOnboardingFragment instance) {
    // The provider is read once per injected fragment; a provider from
    // AuthOnboardingViewModel_Factory_Impl.createFactoryProvider wraps a single adapter, so every
    // fragment then gets the same one.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AuthOnboardingFragment instance,
      AuthOnboardingViewModel.Factory factory) {
    // A direct field write from Java, so the fragment's field cannot be private.
    instance.factory = factory;
  }
}
