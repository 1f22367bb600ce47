/*
 * Sets SignOutDialogFragment's ViewModelProvider.Factory: injectMembers reads one factory from the
 * provider, and injectFactory assigns it to the fragment's non-private factory field.
 */
package com.evrilin.ui.signout;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignOutDialogFragment_MembersInjector implements MembersInjector<SignOutDialogFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SignOutDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SignOutDialogFragment> create(Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SignOutDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SignOutDialogFragment instance) {
    // The provider is read anew for each injected dialog instance.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SignOutDialogFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
