/*
 * Supplies LoadSmartSegmentsUC from the same AudienceRepository type that the audience list loader
 * takes: each get() fetches a repository from the provider and constructs a new use case with it.
 */
package com.evrilin.ui.audience.base.domain;

import com.evrilin.ui.audience.base.data.AudienceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadSmartSegmentsUC_Factory implements Factory<LoadSmartSegmentsUC> {
  private final Provider<AudienceRepository> audienceRepositoryProvider;

  public LoadSmartSegmentsUC_Factory(Provider<AudienceRepository> audienceRepositoryProvider) {
    this.audienceRepositoryProvider = audienceRepositoryProvider;
  }

  // Whether repeated calls share one repository depends on the provider's binding, not on this
  // method.
  @Override
  public LoadSmartSegmentsUC get() {
    return newInstance(audienceRepositoryProvider.get());
  }

  public static LoadSmartSegmentsUC_Factory create(Provider<AudienceRepository> audienceRepositoryProvider) {
    return new LoadSmartSegmentsUC_Factory(audienceRepositoryProvider);
  }

  public static LoadSmartSegmentsUC newInstance(AudienceRepository audienceRepository) {
    return new LoadSmartSegmentsUC(audienceRepository);
  }
}
