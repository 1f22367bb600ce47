/*
 * Adapts SyvoTroCgtPreviewViewModel_Factory to the view model's Factory interface: create(params)
 * forwards to the delegate's get, and the two static methods wrap a new adapter in an
 * InstanceFactory so it can be supplied as a provider.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation;

import com.evrilin.ui.automations.syvotro.preview.cgt.presentation.state.SyvoTroCgtPreviewParams;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyvoTroCgtPreviewViewModel_Factory_Impl implements SyvoTroCgtPreviewViewModel.Factory {
  private final SyvoTroCgtPreviewViewModel_Factory delegateFactory;

  SyvoTroCgtPreviewViewModel_Factory_Impl(SyvoTroCgtPreviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyvoTroCgtPreviewViewModel create(SyvoTroCgtPreviewParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<SyvoTroCgtPreviewViewModel.Factory> create(
      SyvoTroCgtPreviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SyvoTroCgtPreviewViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed as dagger.internal.Provider rather than
   * javax.inject.Provider; both return a provider around a newly built adapter.
   */
  public static dagger.internal.Provider<SyvoTroCgtPreviewViewModel.Factory> createFactoryProvider(
      SyvoTroCgtPreviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SyvoTroCgtPreviewViewModel_Factory_Impl(delegateFactory));
  }
}
