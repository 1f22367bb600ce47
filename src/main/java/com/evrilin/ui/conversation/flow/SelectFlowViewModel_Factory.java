/*
 * Builds SelectFlowViewModel instances that mix caller-given values with injected ones. The page
 * id and channel id come from the caller of get, while the flow loader, the onboarding-story
 * observer and marker, and analytics come from the four providers held here. It does not implement
 * Dagger's Factory, since its get takes arguments. SelectFlowViewModel_Factory_Impl wraps it to
 * expose the SelectFlowViewModel.Factory interface.
 */
package com.evrilin.ui.conversation.flow;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.usecase.LoadFlowsUC;
import com.evrilin.ui.stories.base.domain.MarkOnboardingStoryAsReadUC;
import com.evrilin.ui.stories.base.domain.ObserveOnboardingStoryUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectFlowViewModel_Factory {
  private final Provider<LoadFlowsUC> loadFlowsUCProvider;

  private final Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider;

  private final Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectFlowViewModel_Factory(Provider<LoadFlowsUC> loadFlowsUCProvider, Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider, Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider, Provider<Analytics> analyticsProvider) {
    this.loadFlowsUCProvider = loadFlowsUCProvider;
    this.observeOnboardingStoryUCProvider = observeOnboardingStoryUCProvider;
    this.markOnboardingStoryAsReadUCProvider = markOnboardingStoryAsReadUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Resolves all four providers on every call, then passes them after the two caller values, in
  // the view model's constructor order; each call returns a new view model.
  public SelectFlowViewModel get(Page.Id pageId, ChannelId channelId) {
    return newInstance(pageId, channelId, loadFlowsUCProvider.get(), observeOnboardingStoryUCProvider.get(), markOnboardingStoryAsReadUCProvider.get(), analyticsProvider.get());
  }

  public static SelectFlowViewModel_Factory create(Provider<LoadFlowsUC> loadFlowsUCProvider, Provider<ObserveOnboardingStoryUC> observeOnboardingStoryUCProvider, Provider<MarkOnboardingStoryAsReadUC> markOnboardingStoryAsReadUCProvider, Provider<Analytics> analyticsProvider) {
    return new SelectFlowViewModel_Factory(loadFlowsUCProvider, observeOnboardingStoryUCProvider, markOnboardingStoryAsReadUCProvider, analyticsProvider);
  }

  // Static, so the view model can be built from already-resolved dependencies; the argument order
  // follows SelectFlowViewModel's constructor.
  public static SelectFlowViewModel newInstance(Page.Id pageId, ChannelId channelId, LoadFlowsUC loadFlowsUC, ObserveOnboardingStoryUC observeOnboardingStoryUC, MarkOnboardingStoryAsReadUC markOnboardingStoryAsReadUC, Analytics analytics) {
    return new SelectFlowViewModel(pageId, channelId, loadFlowsUC, observeOnboardingStoryUC, markOnboardingStoryAsReadUC, analytics);
  }
}
