/*
 * Builds BulkActionUC around an AudienceRepository, the same repository type the load use cases
 * take; each get() fetches a repository from the provider and returns a new use case.
 */
package com.evrilin.ui.audience.bulk.domain;

import com.evrilin.ui.audience.base.data.AudienceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BulkActionUC_Factory implements Factory<BulkActionUC> {
  // Read only when get() runs.
  private final Provider<AudienceRepository> audienceRepositoryProvider;

  public BulkActionUC_Factory(Provider<AudienceRepository> audienceRepositoryProvider) {
    this.audienceRepositoryProvider = audienceRepositoryProvider;
  }

  @Override
  public BulkActionUC get() {
    return newInstance(audienceRepositoryProvider.get());
  }

  public static BulkActionUC_Factory create(Provider<AudienceRepository> audienceRepositoryProvider) {
    return new BulkActionUC_Factory(audienceRepositoryProvider);
  }

  // Direct construction path for callers that already hold a repository.
  public static BulkActionUC newInstance(AudienceRepository audienceRepository) {
    return new BulkActionUC(audienceRepository);
  }
}
