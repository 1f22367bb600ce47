/*
 * Supplies LoadAudienceUC, whose only dependency is the AudienceRepository: get() asks the
 * provider for a repository and wraps it in a new use case through newInstance.
 */
package com.evrilin.ui.audience.base.domain;

import com.evrilin.ui.audience.base.data.AudienceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadAudienceUC_Factory implements Factory<LoadAudienceUC> {
  private final Provider<AudienceRepository> audienceRepositoryProvider;

  public LoadAudienceUC_Factory(Provider<AudienceRepository> audienceRepositoryProvider) {
    this.audienceRepositoryProvider = audienceRepositoryProvider;
  }

  @Override
  public LoadAudienceUC get() {
    return newInstance(audienceRepositoryProvider.get());
  }

  public static LoadAudienceUC_Factory create(Provider<AudienceRepository> audienceRepositoryProvider) {
    return new LoadAudienceUC_Factory(audienceRepositoryProvider);
  }

  // Lets a caller that already holds a repository build the use case without a provider.
  public static LoadAudienceUC newInstance(AudienceRepository audienceRepository) {
    return new LoadAudienceUC(audienceRepository);
  }
}
