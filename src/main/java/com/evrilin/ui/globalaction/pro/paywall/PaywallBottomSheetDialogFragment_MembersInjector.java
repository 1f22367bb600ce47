/*
 * injectMembers resolves the single dagger.internal provider and passes the result to
 * injectFactory, which assigns it to the fragment's factory field; create and the constructor only
 * store the provider.
 */
package com.evrilin.ui.globalaction.pro.paywall;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets PaywallBottomSheetDialogFragment's injected view model factory.
 */
public final class PaywallBottomSheetDialogFragment_MembersInjector implements MembersInjector<PaywallBottomSheetDialogFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PaywallBottomSheetDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PaywallBottomSheetDialogFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PaywallBottomSheetDialogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PaywallBottomSheetDialogFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static and public, so a factory already in hand can be assigned without building this injector
   * or a provider.
   */
  public static void injectFactory(PaywallBottomSheetDialogFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
