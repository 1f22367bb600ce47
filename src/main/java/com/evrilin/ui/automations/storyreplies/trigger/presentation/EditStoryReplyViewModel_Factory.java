/*
 * Builds EditStoryReplyViewModel objects whose params are known only at runtime. Three
 * dependencies come from providers, while EditStoryReplyParams is supplied by whoever calls get.
 * The class does not implement Factory, because get needs an argument.
 * EditStoryReplyViewModel_Factory_Impl exposes it behind the EditStoryReplyViewModel.Factory
 * interface.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation;

import com.evrilin.ui.automations.storyreplies.trigger.domain.CreateOrUpdateStoryReplyUC;
import com.evrilin.ui.automations.storyreplies.trigger.domain.LoadIgStoryUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Provider;

public final class EditStoryReplyViewModel_Factory {
  private final Provider<CreateOrUpdateStoryReplyUC> createOrUpdateStoryReplyUCProvider;

  private final Provider<LoadIgStoryUC> loadIgStoryUCProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditStoryReplyViewModel_Factory(
      Provider<CreateOrUpdateStoryReplyUC> createOrUpdateStoryReplyUCProvider,
      Provider<LoadIgStoryUC> loadIgStoryUCProvider, Provider<Analytics> analyticsProvider) {
    this.createOrUpdateStoryReplyUCProvider = createOrUpdateStoryReplyUCProvider;
    this.loadIgStoryUCProvider = loadIgStoryUCProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Params goes first, followed by the two use cases and Analytics, to match the view model
   * constructor. Every call produces a new view model with freshly requested dependencies.
   */
  public EditStoryReplyViewModel get(EditStoryReplyParams params) {
    return newInstance(params, createOrUpdateStoryReplyUCProvider.get(), loadIgStoryUCProvider.get(), analyticsProvider.get());
  }

  public static EditStoryReplyViewModel_Factory create(
      Provider<CreateOrUpdateStoryReplyUC> createOrUpdateStoryReplyUCProvider,
      Provider<LoadIgStoryUC> loadIgStoryUCProvider, Provider<Analytics> analyticsProvider) {
    return new EditStoryReplyViewModel_Factory(createOrUpdateStoryReplyUCProvider, loadIgStoryUCProvider, analyticsProvider);
  }

  /**
   * Static entry point for building a view model directly from concrete values, without going
   * through any provider.
   */
  public static EditStoryReplyViewModel newInstance(EditStoryReplyParams params,
      CreateOrUpdateStoryReplyUC createOrUpdateStoryReplyUC, LoadIgStoryUC loadIgStoryUC,
      Analytics analytics) {
    return new EditStoryReplyViewModel(params, createOrUpdateStoryReplyUC, loadIgStoryUC, analytics);
  }
}
