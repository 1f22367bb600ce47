/*
 * Provides LoadQuickCampaignUC objects, each built around a TemplatesRepository fetched from the
 * single stored provider.
 */
package com.evrilin.ui.automations.templates.domain;

import com.evrilin.ui.automations.templates.data.TemplatesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadQuickCampaignUC_Factory implements Factory<LoadQuickCampaignUC> {
  private final Provider<TemplatesRepository> repositoryProvider;

  public LoadQuickCampaignUC_Factory(Provider<TemplatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadQuickCampaignUC get() {
    // Makes one provider lookup per get, so each use case receives whatever repository that
    // provider returns at that moment, shared or new depending on its binding.
    return newInstance(this.repositoryProvider.get());
  }

  public static LoadQuickCampaignUC_Factory create(
      Provider<TemplatesRepository> repositoryProvider) {
    return new LoadQuickCampaignUC_Factory(repositoryProvider);
  }

  public static LoadQuickCampaignUC newInstance(TemplatesRepository repository) {
    return new LoadQuickCampaignUC(repository);
  }
}
