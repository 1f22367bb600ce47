/*
 * Builds ConfirmChannelReplaceViewModel from two injected dependencies, a LoadUserProfileUC and
 * Analytics. As a Factory with a no-argument get, it creates the view model with no caller input:
 * get reads both providers and passes their values to newInstance, which calls the constructor.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut;

import com.evrilin.domain.usecase.LoadUserProfileUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmChannelReplaceViewModel_Factory implements Factory<ConfirmChannelReplaceViewModel> {
  private final Provider<LoadUserProfileUC> loadUserProfileUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public ConfirmChannelReplaceViewModel_Factory(
      Provider<LoadUserProfileUC> loadUserProfileUCProvider, Provider<Analytics> analyticsProvider) {
    this.loadUserProfileUCProvider = loadUserProfileUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConfirmChannelReplaceViewModel get() {
    // Each call fetches both dependencies anew and builds a separate view model, so holding this
    // factory caches no instance.
    return newInstance(loadUserProfileUCProvider.get(), analyticsProvider.get());
  }

  public static ConfirmChannelReplaceViewModel_Factory create(
      Provider<LoadUserProfileUC> loadUserProfileUCProvider, Provider<Analytics> analyticsProvider) {
    return new ConfirmChannelReplaceViewModel_Factory(loadUserProfileUCProvider, analyticsProvider);
  }

  /**
   * Parameter order mirrors the constructor, and calling this directly skips the providers
   * entirely.
   */
  public static ConfirmChannelReplaceViewModel newInstance(LoadUserProfileUC loadUserProfileUC,
      Analytics analytics) {
    return new ConfirmChannelReplaceViewModel(loadUserProfileUC, analytics);
  }
}
